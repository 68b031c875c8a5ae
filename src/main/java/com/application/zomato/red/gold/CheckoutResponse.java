package com.application.zomato.red.gold;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The checkout of a Gold purchase (membership or event tickets): the heading its summary shows.
 */
public class CheckoutResponse implements Serializable {

    @SerializedName("heading")
    @Expose
    private String heading;

    public String getHeading() {
        return heading;
    }

    public static class CheckoutResponseWrapper implements Serializable {

        @SerializedName("response")
        @Expose
        private CheckoutResponse response;

        public CheckoutResponse getResponse() {
            return response;
        }
    }
}
