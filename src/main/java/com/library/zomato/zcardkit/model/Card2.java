/*
 * Holds one card's details through getters and setters, with no logic beyond storing the
 * payment-validity flag as an int. Fields marked with @Expose are the ones shared with the server.
 * The underscore-named fields and the tokenization time have no @Expose, so a Gson set to skip
 * such fields leaves them out, while a default Gson and Java serialization keep them. The token,
 * the first six and last four digits, the last name, the phone, the validity flag and the
 * selection have setters but no getters here.
 */
package com.library.zomato.zcardkit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A card as the card kit builds it while adding one and hands it back to the payments library.
 * The serialized names are the ones SavedCard reads, so PaymentUtils.toPaymentsCard can copy it
 * through JSON.
 */
public class Card2 implements Serializable {

    /**
     * Zero until set; the same holds for every int and long field without an initializer.
     */
    @Expose
    @SerializedName("card_id")
    private int cardId;

    @Expose
    @SerializedName("card_name")
    private String cardName;

    @Expose
    @SerializedName("card_token")
    private String cardToken;

    @Expose
    @SerializedName("last_four_digits")
    private String lastFourDigits;

    @Expose
    @SerializedName("first_six_digits")
    private String firstSixDigits;

    /**
     * Month and year are plain ints, and no range is checked here.
     */
    @Expose
    @SerializedName("card_expiry_month")
    private int expiryMonth;

    @Expose
    @SerializedName("card_expiry_year")
    private int expiryYear;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("valid_for_payment")
    private int validForPayment;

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

    /**
     * It starts as an empty string, not null, so a default Gson still writes this key even if the
     * digits were never set; Gson skips null fields by default.
     */
    @SerializedName("_all_digits")
    private String allDigits = "";

    /**
     * Uses the same empty-string default as allDigits.
     */
    @SerializedName("_cvv")
    private String cvv = "";

    /**
     * Defaults to 1, and the setter accepts any int.
     */
    @SerializedName("_retainCard")
    private int retainCard = 1;

    @SerializedName("_isCardSavedOnlyLocally")
    private boolean savedOnlyLocally;

    /**
     * Written only through setSelected, since there is no getter here.
     */
    @SerializedName("_isSelected")
    private boolean selected;

    @SerializedName("timestamp_tokenization")
    private long timestampTokenization;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * There is only a setter, so the token leaves this object only through serialization.
     */
    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public void setFirstSixDigits(String firstSixDigits) {
        this.firstSixDigits = firstSixDigits;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stored as the 1 or 0 that SavedCard.isValidForPayment reads.
     */
    public void setValidForPayment(boolean validForPayment) {
        this.validForPayment = validForPayment ? 1 : 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public void setDescriptionColor(String descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public String getAllDigits() {
        return allDigits;
    }

    public void setAllDigits(String allDigits) {
        this.allDigits = allDigits;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public int getRetainCard() {
        return retainCard;
    }

    public void setRetainCard(int retainCard) {
        this.retainCard = retainCard;
    }

    public boolean isSavedOnlyLocally() {
        return savedOnlyLocally;
    }

    public void setSavedOnlyLocally(boolean savedOnlyLocally) {
        this.savedOnlyLocally = savedOnlyLocally;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getTimestampTokenization() {
        return timestampTokenization;
    }

    public void setTimestampTokenization(long timestampTokenization) {
        this.timestampTokenization = timestampTokenization;
    }
}
