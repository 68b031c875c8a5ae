/*
 * A Gson-mapped page of bookings. The JSON "bookings" array holds wrapper objects, each carrying
 * its booking under "booking", along with has_more and two polling values. getBookings unwraps the
 * wrappers into a flat list of BookingDetails, and setBookings wraps a flat list back, so both
 * sides exchange plain bookings while the stored form keeps the JSON shape.
 */
package com.zomato.android.book.models;

import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingHistory implements Serializable {

    @Expose
    @SerializedName("bookings")
    private ArrayList<BookingDetails.BookingContainer> bookingsContainer = new ArrayList<>();
    @Expose
    @SerializedName("has_more")
    private int hasMore;

    /**
     * An int here, while BookingDetails reads the same key into a long.
     */
    @Expose
    @SerializedName("polling_frequency")
    int pollingFrequency;

    @Expose
    @SerializedName("continue_polling")
    int continuePolling;

    /**
     * A scratch list with no Gson annotations. getBookings replaces it on every call instead of
     * caching it.
     */
    private ArrayList<BookingDetails> listBookingDetails;

    @Nullable
    public ArrayList<BookingDetails> getBookings() {
        // Returns null, not an empty list, both when the key was null or absent and when the array
        // was empty, so callers must null-check.
        if(bookingsContainer==null || bookingsContainer.isEmpty())  return null;

        listBookingDetails = new ArrayList<>(bookingsContainer.size());
        for (int i = 0; i < bookingsContainer.size(); i++) {
            // Skips null wrappers and wrappers with a null booking, so the result can be shorter.
            // For example, three entries with one {"booking":null} give two bookings.
            if (bookingsContainer.get(i) != null && bookingsContainer.get(i).getBookingDetails() != null) {
                listBookingDetails.add(bookingsContainer.get(i).getBookingDetails());
            }
        }
        return listBookingDetails;
    }

    public void setBookings(ArrayList<BookingDetails> bookings) {

        // A null list also nulls the wrapper list, so the next getBookings call returns null.
        if(bookings==null){
            bookingsContainer = null;
            return;
        }
        ArrayList<BookingDetails.BookingContainer> listBookingsContainer = new ArrayList<>(bookings.size());
        // Null elements are still wrapped here, and getBookings drops them again on the next read.
        for (BookingDetails bookingDetails: bookings) {
            BookingDetails.BookingContainer container = new BookingDetails.BookingContainer();
            container.setBookingDetails(bookingDetails);
            listBookingsContainer.add(container);
        }

        this.bookingsContainer = listBookingsContainer;
    }

    public int getPollingFrequency() {
        return pollingFrequency;
    }

    public int getContinuePolling() {
        return continuePolling;
    }

    public int getHasMore() {
        return hasMore;
    }
}
