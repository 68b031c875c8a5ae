/*
 * Gson model for an unlock page: restaurant, greeting and offer text, visit id and time, and
 * renewal and card data. A later group adds title, benefits, image, button, locality, caption,
 * note, unlock details and unlock code. Fields have no initialisers, so absent keys read as null,
 * 0 or false. Two flags arrive as ints and are converted by their accessors; UnlockPageWrapper
 * unwraps the "response" envelope.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UnlockPage implements Serializable {

    @Expose
    @SerializedName("restaurant")
    private Restaurant2 restaurant;

    @Expose
    @SerializedName("help_text")
    private ArrayList<String> helpText;

    @Expose
    @SerializedName("greeting_text")
    private String greetingText;

    @Expose
    @SerializedName("offer_text")
    private String offerText;

    /**
     * Int id of the visit; 0 when the key is missing.
     */
    @Expose
    @SerializedName("visit_id")
    private int visitId;

    @Expose
    @SerializedName("visit_time_string")
    private String visitTimeString;

    /**
     * Int flag; isShowRequestCallback treats only the value 1 as true.
     */
    @Expose
    @SerializedName("show_request_callback")
    private int showRequestCallback;

    @Expose
    @SerializedName("has_phone_number")
    private int hasPhoneNumber;

    @Expose
    @SerializedName("user_details")
    private UserDetails userDetails;

    @Expose
    @SerializedName("renewal_data")
    private RenewalData renewalData;

    @Expose
    @SerializedName("please_note")
    private String pleaseNote;

    @Expose
    @SerializedName("welcome_user_subtext")
    private String welcomeUserSubtext;

    @Expose
    @SerializedName("visit_date_string")
    private String visitDateString;

    /**
     * Card details from "card_data"; unlockDetails further down uses the same CardData type but is
     * read from "unlock_details", so the two are independent.
     */
    @Expose
    @SerializedName("card_data")
    private CardData cardData;


    public Restaurant2 getRestaurant() {
        return this.restaurant;
    }

    /**
     * Returns the stored list itself; changes made by the caller affect this page.
     */
    public ArrayList<String> getHelpText() {
        return this.helpText;
    }

    public String getGreetingText() {
        return this.greetingText;
    }

    public String getOfferText() {
        return this.offerText;
    }

    public int getVisitId() {
        return this.visitId;
    }

    public String getVisitTimeString() {
        return this.visitTimeString;
    }

    public boolean isShowRequestCallback() {
        // Only exactly 1 is true; 0, any other number or an absent key (int default 0) gives
        // false.
        if (this.showRequestCallback == 1) {
            return true;
        }
        return false;
    }

    public boolean hasPhoneNumber() {
        // Same 1-means-true rule as isShowRequestCallback.
        if (this.hasPhoneNumber == 1) {
            return true;
        }
        return false;
    }

    public UserDetails getUserDetails() {
        return this.userDetails;
    }

    public RenewalData getRenewalData() {
        return this.renewalData;
    }

    public String getPleaseNote() {
        return this.pleaseNote;
    }

    public String getWelcomeUserSubtext() {
        return this.welcomeUserSubtext;
    }

    public String getVisitDateString() {
        return this.visitDateString;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("benefits")
    private ArrayList<String> benefits;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    /**
     * Same UnlockButtonData type that RestaurantUnlockData reads from its button_data key.
     */
    @Expose
    @SerializedName("button_data")
    private UnlockButtonData buttonData;

    @Expose
    @SerializedName("locality")
    private String locality;

    @Expose
    @SerializedName("caption")
    private String caption;

    @Expose
    @SerializedName("note")
    private String note;

    /**
     * renewable and shareable are JSON booleans returned unchanged by isRenewable and isShareable,
     * unlike the int flags above.
     */
    @Expose
    @SerializedName("is_renewable")
    private boolean renewable;

    @Expose
    @SerializedName("is_shareable")
    private boolean shareable;

    @Expose
    @SerializedName("unlock_details")
    private CardData unlockDetails;

    /**
     * Parsed into UnlockCode and returned unchanged by getUnlockCode; null if absent.
     */
    @Expose
    @SerializedName("unlock_code")
    private UnlockCode unlockCode;

    public String getTitle() {
        return this.title;
    }

    public ArrayList<String> getBenefits() {
        return this.benefits;
    }

    public String getImage() {
        return this.image;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public UnlockButtonData getButtonData() {
        return this.buttonData;
    }

    public String getLocality() {
        return this.locality;
    }

    public String getCaption() {
        return this.caption;
    }

    public String getNote() {
        return this.note;
    }

    public boolean isRenewable() {
        return this.renewable;
    }

    public boolean isShareable() {
        return this.shareable;
    }

    public CardData getUnlockDetails() {
        return this.unlockDetails;
    }

    public UnlockCode getUnlockCode() {
        return this.unlockCode;
    }

    /**
     * Declared as an inner, non-static class, so in Java code each instance needs an enclosing
     * UnlockPage; it holds the page found under "response".
     */
    public class UnlockPageWrapper implements Serializable {

        @Expose
        @SerializedName("response")
        private UnlockPage response;

        public UnlockPage getResponse() {
            return response;
        }
    }
}
