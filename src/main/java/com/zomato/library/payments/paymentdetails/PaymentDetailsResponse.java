/*
 * Two wrapper levels sit over PaymentDetails. Envelope maps the reply's "response" key, and this
 * class maps "payment_details" inside it. A caller parses Envelope, then calls
 * getPaymentDetailsResponse and getPaymentDetails, and either call returns null when its key is
 * absent.
 */
package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The payments page reply, its payment details under "payment_details".
 */
public class PaymentDetailsResponse implements Serializable {

    @Expose
    @SerializedName("payment_details")
    private PaymentDetails paymentDetails;

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    /**
     * The reply, under "response".
     */
    public static class Envelope implements Serializable {
        @Expose
        @SerializedName("response")
        PaymentDetailsResponse response;

        public PaymentDetailsResponse getPaymentDetailsResponse() {
            return response;
        }
    }
}
