/*
 * Holds the status and message strings of a promo reply. The nested Response is the outer object
 * whose "response" key Gson fills with a PromoResponse, so a caller parses Response and then calls
 * getPromoResponse, which is null when that key is absent.
 */
package com.zomato.library.payments.method;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The reply to applying a promo code.
 */
public class PromoResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The promo reply.
     */
    public static class Response implements Serializable {
        @Expose
        @SerializedName("response")
        PromoResponse value;

        public PromoResponse getPromoResponse() {
            return value;
        }
    }
}
