/*
 * Top-level envelope of the payment-methods JSON: its "response" key holds PaymentMethodsData,
 * which leads to PaymentMethodsInfo.
 */
package com.zomato.library.payments.paymentmethods.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponse {
    @Expose
    @SerializedName("response")
    private PaymentMethodsData response;

    public PaymentMethodsData getResponse() {
        return response;
    }
}
