package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer about a diner the restaurant has seated: status and what to ask them.
 */
public class SeatedBookingResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("user_seated")
    private UserSeated userSeated;

    public String getStatus() {
        return status;
    }

    public UserSeated getUserSeated() {
        return userSeated;
    }

    /**
     * Matches {"response": {...}}.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("response")
        private SeatedBookingResponse response;

        public SeatedBookingResponse getSeatedBookingResponse() {
            return response;
        }
    }
}
