/*
 * Describes one payment option under a category, read from JSON by Gson: display text, image,
 * subtitle and description with their colours, a linked wallet, raw category and type strings,
 * status and recharge ints, and optional popup data. Setters let code replace the display text,
 * image, subtitle, description and their colours after parsing. The popup text getters turn a
 * missing popup, or an empty popup field, into a fallback string instead of null.
 */
package com.zomato.library.payments.paymentmethods.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.method.PaymentCategory;
import com.zomato.library.payments.wallets.Wallet;

import java.io.Serializable;

public class PaymentSubtype implements PaymentOption, Serializable {

    @Expose
    @SerializedName("display_text")
    private String displayText;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("linked_wallet")
    private Wallet linkedWallet;
    @Expose
    @SerializedName("payment_category")
    private String paymentCategory;
    @Expose
    @SerializedName("recharge_available")
    private int rechargeAvailable;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("subtitle_color")
    private String subtitleColor;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("description_color")
    private String descriptionColor;
    /**
     * Source for the popup getters below; it is null when "popup_data" is absent.
     */
    @Expose
    @SerializedName("popup_data")
    private CardPopupData popupData;

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Wallet getLinkedWallet() {
        return linkedWallet;
    }

    /**
     * Raw "payment_category" string; getPaymentType parses this same field on each call.
     */
    @Deprecated
    public String getPaymentCategory() {
        return paymentCategory;
    }

    /**
     * Derived from paymentCategory, not from the type field. The result is whatever
     * PaymentCategory.parse gives for that string.
     */
    public PaymentCategory getPaymentType() {
        return PaymentCategory.parse(paymentCategory);
    }

    public int getRechargeAvailable() {
        return rechargeAvailable;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getPopupTitle() {
        // Returns the popup title with a trailing newline, so appending getPopupBody puts the body
        // on the next line; for example, the title "Card expired" gives "Card expired\n". Missing
        // popup data, or a null or empty title, gives "".
        return popupData != null && !TextUtils.isEmpty(popupData.getTitle()) ? popupData.getTitle() + "\n" : "";
    }

    /**
     * The popup's message, or "" when there is none.
     */
    public String getPopupBody() {
        return popupData != null && !TextUtils.isEmpty(popupData.getMessage()) ? popupData.getMessage() : "";
    }

    public CardPopupData getPopupData() {
        return popupData;
    }

    public String getPositiveButtonText() {
        // Falls back to the R.string.ok text when there is no popup or its positive text is null
        // or empty.
        return popupData != null && !TextUtils.isEmpty(popupData.getPositiveButtonText()) ? popupData.getPositiveButtonText() : ResourceUtils.getString(R.string.ok);
    }

    public String getNegativeButtonText() {
        // Follows the same rule as the positive text, with R.string.dialog_cancel as the fallback.
        return popupData != null && !TextUtils.isEmpty(popupData.getNegativeButtonText()) ? popupData.getNegativeButtonText() : ResourceUtils.getString(R.string.dialog_cancel);
    }

    public String getPopupFooter() {
        // Returns the footer text, or "" when the popup data or its footer is missing or empty;
        // unlike the title, no newline is added.
        return popupData != null && !TextUtils.isEmpty(popupData.getFooter()) ? popupData.getFooter() : "";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public void setDescriptionColor(String descriptionColor) {
        this.descriptionColor = descriptionColor;
    }
}
