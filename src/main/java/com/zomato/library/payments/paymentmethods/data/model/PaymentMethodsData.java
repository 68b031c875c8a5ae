/*
 * Wraps the object under the JSON key "payment_methods". PaymentResponse holds this class, and
 * this class holds PaymentMethodsInfo, which is null when that key is absent.
 */
package com.zomato.library.payments.paymentmethods.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodsData {
    @Expose
    @SerializedName("payment_methods")
    private PaymentMethodsInfo paymentMethods;

    public PaymentMethodsInfo getPaymentMethods() {
        return paymentMethods;
    }
}
