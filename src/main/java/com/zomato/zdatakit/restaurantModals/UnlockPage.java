package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * There are no initializers: strings, lists and nested objects are null when absent from the JSON,
 * and ints are zero.
 */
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
     * Zero when visit_id is missing.
     */
    @Expose
    @SerializedName("visit_id")
    private int visitId;

    @Expose
    @SerializedName("visit_time_string")
    private String visitTimeString;

    /**
     * Int flags: only the value 1 maps to true in isShowRequestCallback and hasPhoneNumber.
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

    @Expose
    @SerializedName("card_data")
    private CardData cardData;


    public Restaurant2 getRestaurant() {
        return this.restaurant;
    }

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
        if (this.showRequestCallback == 1) {
            return true;
        }
        return false;
    }

    public boolean hasPhoneNumber() {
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

    /**
     * A non-static inner class, so it holds a reference to an enclosing UnlockPage; it unwraps the
     * page from "response".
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
