/*
 * Gson model of one UPI payment option, found in the reply as the upi_option of each
 * UpiOptionWrapper. Each field is filled from the key named in its annotation, and keys the reply
 * lacks leave null, or 0 for the ints. The type, payment method type and popup have setters, so a
 * caller can change them after parsing. The four popup getters turn the optional CardPopupData
 * into text a dialog can show without null checks: empty strings for the title and body, string
 * resources for the button labels.
 */
package com.zomato.library.payments.paymentmethods.data.model;

import android.text.TextUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import java.io.Serializable;

/**
 * A UPI id the user pays from.
 */
public class UpiOption implements PaymentOption, Serializable {

    @Expose
    @SerializedName("payment_method_id")
    private int paymentMethodId;

    @Expose
    @SerializedName("payment_method_type")
    private String paymentMethodType;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("image_url")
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
    @SerializedName("status")
    private int status;

    /**
     * Optional; when it is null, each of the four popup getters falls back to its default.
     */
    @Expose
    @SerializedName("popup_data")
    private CardPopupData popupData;

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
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

    public CardPopupData getPopupData() {
        return popupData;
    }

    public void setPopupData(CardPopupData popupData) {
        this.popupData = popupData;
    }

    /**
     * The popup's message, or "" when there is none.
     */
    public String getPopupBody() {
        return popupData != null && !TextUtils.isEmpty(popupData.getMessage()) ? popupData.getMessage() : "";
    }

    public String getPopupTitle() {
        // TextUtils.isEmpty treats null and "" alike, so a popup without a title gives "" rather
        // than null.
        return popupData != null && !TextUtils.isEmpty(popupData.getTitle()) ? popupData.getTitle() : "";
    }

    public String getPopupPositiveLabel() {
        // Falls back to the R.string.ok text when there is no popup or its positive text is null
        // or empty, so a popup whose positive_button_text is "" still shows that label.
        return popupData == null || TextUtils.isEmpty(popupData.getPositiveButtonText()) ? ResourceUtils.getString(R.string.ok) : popupData.getPositiveButtonText();
    }

    public String getPopupNegativeLabel() {
        return popupData == null || TextUtils.isEmpty(popupData.getNegativeButtonText()) ? ResourceUtils.getString(R.string.dialog_cancel) : popupData.getNegativeButtonText();
    }
}
