package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to a cancellation: status "success" with the booking as it now stands, or another status
 * with a message to show.
 */
public class CancelBookingResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("booking")
    private BookingDetails bookingDetails;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BookingDetails getBookingDetails() {
        return bookingDetails;
    }

    /**
     * Matches {"response": {...}}.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("response")
        private CancelBookingResponse response;

        public CancelBookingResponse getCancelBookingResponse() {
            return response;
        }
    }
}
