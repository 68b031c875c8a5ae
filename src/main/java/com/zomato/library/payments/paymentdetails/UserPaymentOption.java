package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A payment option chosen for the user (the cart's selected option, a plan's default payment): its
 * method type (card, netbanking, wallet, upi, bank_transfer, cash...), category, status, how it is
 * shown, and, for a saved instrument, the instrument itself. Offline methods carry no instrument.
 */
public class UserPaymentOption implements Serializable {

    @Expose
    @SerializedName("payment_method_type")
    private String paymentMethodType;

    @Expose
    @SerializedName("payment_category")
    private String paymentCategory;

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("display_text")
    private String displayText;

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
    @SerializedName("payment_instrument")
    private PaymentInstrument paymentInstrument;

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getPaymentCategory() {
        return paymentCategory;
    }

    public int getStatus() {
        return status;
    }

    public String getDisplayText() {
        return displayText;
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

    public PaymentInstrument getPaymentInstrument() {
        return paymentInstrument;
    }
}
