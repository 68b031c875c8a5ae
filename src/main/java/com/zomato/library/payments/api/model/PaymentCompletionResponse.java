package com.zomato.library.payments.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The reply to completing a payment: status 0 paid, 1 failed, 2 pending.
 */
public class PaymentCompletionResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The reply, with its outcome under "response".
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("response")
        PaymentCompletionResponse response;

        public PaymentCompletionResponse getResponse() {
            return response;
        }
    }
}
