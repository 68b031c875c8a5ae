/*
 * Holds one saved payment card as Gson maps it from the JSON keys named in @SerializedName. String
 * fields default to empty and int flags to 0, so absent keys leave defined values. Integer flags
 * from the server are exposed as booleans that are true only for the exact value 1. Fields without
 * @Expose (selection, full digits, CVV, retain flag, local-only flag, tokenization time) hold
 * client-side state, and any Gson built to exclude fields lacking @Expose skips them. The popup
 * getters wrap the optional CardPopupData and turn a missing popup or empty text into an empty
 * string or a default button label.
 */
package com.zomato.library.payments.cards;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.paymentmethods.data.model.CardPopupData;
import com.zomato.library.payments.paymentmethods.data.model.PaymentOption;

import java.io.Serializable;

/**
 * Saved card model
 */
public class SavedCard implements PaymentOption, Serializable {

    /**
     * Matches a JSON object whose "card" key holds the card itself; getCard returns null when that
     * key is absent.
     */
    public static class CardWrapper implements Serializable{

        @Expose
        @SerializedName("card")
        SavedCard card;
        public SavedCard getCard() {
            return this.card;
        }
    }


    @Expose
    @SerializedName("status")
    private int status=1;

    @Expose
    @SerializedName("card_id")
    int cardId=0;

    @Expose
    @SerializedName("card_name")
    String cardName="";

    @Expose
    @SerializedName("card_status")
    String cardStatus="";

    @Expose
    @SerializedName("type")
    String type="";

    @Expose
    @SerializedName("last_four_digits")
    String lastFourDigits="";

    @Expose
    @SerializedName("first_six_digits")
    String firstSixDigits="";

    @Expose
    @SerializedName("card_type")
    String cardType ="";

    @Expose
    @SerializedName("card_expiry_month")
    int cardExpiryMonth=0;

    @Expose
    @SerializedName("card_expiry_year")
    int cardExpiryYear=0;

    @Expose
    @SerializedName("first_name")
    String firstName="";

    @Expose
    @SerializedName("last_name")
    String lastName="";

    @Expose
    @SerializedName("phone")
    String phone="";

    @Expose
    @SerializedName("is_favourite")
    int favourite =0;

    @Expose
    @SerializedName("card_token")
    String cardToken="";

    /**
     * 1 for the card the user paid with last.
     */
    @Expose
    @SerializedName("is_last_used")
    int lastUsed = 0;


    @SerializedName("_isSelected")
    private boolean selected=false;


    @Expose
    @SerializedName("valid_for_payment")
    int validForPayment=0;


    @Expose
    @SerializedName("recache")
    int recache =0;


    @Expose
    @SerializedName("vault")
    String vault ="";


    @SerializedName("_all_digits")
    private String allDigits = "";

    /**
     * Entered CVV kept on the client object; this class has no setter for it.
     */
    @SerializedName("_cvv")
    private String cvv = "";

    /**
     * Defaults to 1, unlike the other int flags, and is returned as the raw int rather than a
     * boolean.
     */
    @SerializedName("_retainCard")
    private int retainCard = 1;


    @SerializedName("_isCardSavedOnlyLocally")
    private boolean savedOnlyLocally = false;


    @Expose
    @SerializedName("img_url")
    private String imageUrl;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("subtitle_color")
    private String subtitleColor;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("description_color")
    private String descriptionColor;


    @Expose
    @SerializedName("popup_data")
    private CardPopupData popupData;


    @SerializedName("timestamp_tokenization")
    private long timestampTokenization;

    /**
     * 1 for a card that can be paid with without its CVV.
     */
    @Expose
    @SerializedName("cvv_not_required")
    private int cvvNotRequired = 0;


    public SavedCard(){

    }

    public int getCardId() {
        return cardId;
    }

    public String getCardName() {
        return TextUtils.isEmpty(cardName)? "Test Card": cardName;
    }

    public String getType() {
        return type;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public String getFirstSixDigits() {
        return firstSixDigits;
    }

    public String getCardType() {
        return cardType;
    }

    public int getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public int getCardExpiryYear() {
        return cardExpiryYear;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Compares to 1 exactly, so a value such as 2 or a missing key (0) both give false; the other
     * int flags below follow the same rule.
     */
    public boolean isFavourite() {
        return favourite ==1;
    }

    public boolean isLastUsed() {
        return lastUsed == 1;
    }

    public String getCardToken()  {
        return cardToken;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isValidForPayment() {
        return validForPayment ==1;
    }

    public boolean needsRecache() {
        return recache ==1;
    }

    public String getAllDigits() {
        return allDigits;
    }


    public String getCvv() {
        return cvv;
    }

    public boolean isSavedOnlyLocally() {
        return savedOnlyLocally;
    }

    public int getRetainCard() {
        return retainCard;
    }

    public String getVault() {
        return vault;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPopupBody() {
        // Appends a newline after a non-empty message, e.g. "Card expired" becomes "Card
        // expired\n"; a null popup or an empty message gives "".
        return popupData != null && !TextUtils.isEmpty(popupData.getMessage()) ? popupData.getMessage() + "\n" : "";
    }

    public String getPopupPositiveLabel() {
        // Falls back to the ok string resource when there is no popup or its positive text is
        // empty; the negative label does the same with dialog_cancel.
        return (popupData == null || TextUtils.isEmpty(popupData.getPositiveButtonText())) ? ResourceUtils.getString(R.string.ok): popupData.getPositiveButtonText();
    }

    public String getPopupNegativeLabel() {
        return (popupData == null || TextUtils.isEmpty(popupData.getNegativeButtonText())) ? ResourceUtils.getString(R.string.dialog_cancel): popupData.getNegativeButtonText();
    }

    public String getPopupTitle() {
        return popupData != null && !TextUtils.isEmpty(popupData.getTitle()) ? popupData.getTitle(): "";
    }

    /**
     * Never returns null; it returns an empty string when there is no footer.
     */
    public String getPopupFooter() {
        return popupData != null && !TextUtils.isEmpty(popupData.getFooter()) ? popupData.getFooter() : "";
    }

    public CardPopupData getPopupData() {
        return popupData;
    }

    public long getTimestampTokenization() {
        return this.timestampTokenization;
    }

    /**
     * A card with a token (a card tokenized in the card kit, or a saved card the server holds a
     * token for) is paid with that token; the token is valid for a while after tokenization.
     */
    public boolean isTokenized() {
        // Only checks that cardToken is non-empty; timestampTokenization is not considered, so the
        // token's age plays no part in this result.
        return !TextUtils.isEmpty(cardToken);
    }

    public boolean isCvvNotRequired() {
        return cvvNotRequired == 1;
    }

    public void setTimestampTokenization(long timestamp) {
        this.timestampTokenization= timestamp;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getCardSubtitle() {
        // Returns the same subtitle field as getSubtitle.
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }


    public int getStatus() {
        return status;
    }

    public void setPopupData(CardPopupData cardPopupData) {
        this.popupData = cardPopupData;
    }
}
