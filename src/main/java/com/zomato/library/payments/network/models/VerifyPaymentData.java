package com.zomato.library.payments.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A payment's status while it is verified: 0 paid, 1 failed, 2 pending. attempt and
 * pollIntervalSeconds say when and how to ask again.
 */
public class VerifyPaymentData implements Serializable {

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("attempt")
    private int attempt;

    @Expose
    @SerializedName("poll_interval")
    private long pollIntervalSeconds;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getAttempt() {
        return attempt;
    }

    public long getPollIntervalSeconds() {
        return pollIntervalSeconds;
    }

    /**
     * The verify-payment reply.
     */
    public static class VerifyPaymentResponse implements Serializable {
        @Expose
        @SerializedName("response")
        VerifyPaymentData data;

        public VerifyPaymentData getData() {
            return data;
        }
    }
}
