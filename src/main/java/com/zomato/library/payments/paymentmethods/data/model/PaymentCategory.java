/*
 * Holds one payment category that Gson reads from JSON: a title and subtitle, a raw type string,
 * the subtypes offered under it and the payments listed under "user_used_payments". Each field is
 * filled from the key named in its @SerializedName and stays null when that key is absent. The
 * type string is exposed raw, and getPaymentTypeEnum parses it into the enum.
 */
package com.zomato.library.payments.paymentmethods.data.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this class also writes both lists, and their element classes
 * PaymentSubtype and UserUsedPayment both implement Serializable.
 */
public class PaymentCategory implements Serializable {
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("subtypes")
    private List<PaymentSubtype> subtypes;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("user_used_payments")
    private List<UserUsedPayment> userUsedPayments;

    public String getSubtitle() {
        return subtitle;
    }

    public List<PaymentSubtype> getSubtypes() {
        return subtypes;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the raw "type" string; getPaymentTypeEnum parses this same field again on every
     * call.
     */
    @Deprecated
    public String getType() {
        return type;
    }

    /**
     * Maps the raw type string through the PaymentCategory enum's parse. The result can be null, so
     * callers must check it before switching on it.
     */
    @Nullable
    public com.zomato.library.payments.method.PaymentCategory getPaymentTypeEnum() {
        return com.zomato.library.payments.method.PaymentCategory.parse(type);
    }

    public List<UserUsedPayment> getUserUsedPayments() {
        return userUsedPayments;
    }
}
