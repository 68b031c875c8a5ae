package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A payment method the cart suggests linking (a wallet or bank), as the cart answer gives it: the
 * text and image the cart button shows, and the method's category and type that the payment flow
 * opens with.
 */
public class LinkPaymentMethod implements Serializable {

    @Expose
    @SerializedName("display_text")
    private String displayText;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("payment_category")
    private String paymentCategory;

    @Expose
    @SerializedName("payment_method_type")
    private String paymentMethodType;

    /** 1 when linking needs a signed-in user (the cart asks to log in first). */
    @Expose
    @SerializedName("is_login_required")
    private int isLoginRequired;

    public String getDisplayText() {
        return displayText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPaymentCategory() {
        return paymentCategory;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public int getIsLoginRequired() {
        return isLoginRequired;
    }
}
