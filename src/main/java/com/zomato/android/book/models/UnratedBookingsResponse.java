/*
 * Gson model for the answer listing the diner's unrated bookings. Each booking arrives wrapped in
 * a BookingDetails.BookingContainer, and getBookings unwraps them into a plain list. The Container
 * class matches the outer "response" envelope, so a caller parses Container and then asks it for
 * this object.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The diner's bookings that wait for a rating, with the texts the rating screen starts with.
 */
public class UnratedBookingsResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * The initializer gives an empty list when the payload has no "bookings" key. getBookings
     * still checks for null, because an explicit null in the JSON can replace it.
     */
    @Expose
    @SerializedName("bookings")
    private ArrayList<BookingDetails.BookingContainer> bookingsContainer = new ArrayList<>();

    @Expose
    @SerializedName("pre_rating_description")
    private String preRatingDescription;

    @Expose
    @SerializedName("visited_description")
    private String visitedDescription;

    public String getStatus() {
        return status;
    }

    /**
     * The bookings, without empty entries; never null.
     */
    public ArrayList<BookingDetails> getBookings() {
        // A new list is built on every call, so callers can change it without touching this
        // response. Example: three containers, one null and one holding null details, give a list
        // of one booking.
        ArrayList<BookingDetails> bookings = new ArrayList<>();
        if (bookingsContainer != null) {
            for (BookingDetails.BookingContainer container : bookingsContainer) {
                if (container != null && container.getBookingDetails() != null) {
                    bookings.add(container.getBookingDetails());
                }
            }
        }
        return bookings;
    }

    public String getPreRatingDescription() {
        return preRatingDescription;
    }

    public String getVisitedDescription() {
        return visitedDescription;
    }

    /**
     * Matches {"response": {...}}.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("response")
        private UnratedBookingsResponse response;

        /**
         * Returns the unwrapped response; it is null when the envelope had no "response" key.
         */
        public UnratedBookingsResponse getUnratedBookings() {
            return response;
        }
    }
}
