package com.application.zomato.red.gold;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to paying for a Gold purchase, under "response" (nothing reads its fields yet).
 */
public class PaymentResponse implements Serializable {

    public static class PaymentResponseWrapper implements Serializable {

        @SerializedName("response")
        @Expose
        private PaymentResponse response;

        public PaymentResponse getResponse() {
            return response;
        }
    }
}
