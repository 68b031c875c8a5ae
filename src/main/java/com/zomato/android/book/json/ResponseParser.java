/*
 * Turns network response streams, and in one case a JSON string, into booking model objects using
 * a single shared Gson instance. Several responses arrive wrapped in an outer object, so those
 * methods parse a Container type and return only the inner response it holds. Gson reads only
 * fields marked with @Expose, so model fields without that annotation keep their defaults after
 * parsing.
 */
package com.zomato.android.book.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.models.BookingHistory;
import com.zomato.android.book.models.CancelBookingResponse;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.SeatedBookingResponse;
import com.zomato.android.book.models.UnratedBookingsResponse;

import java.io.InputStream;
import java.io.InputStreamReader;

public class ResponseParser {
    private static Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    public static ConfigResponse parseConfig(InputStream stream) {
        return gson.fromJson(new InputStreamReader(stream), ConfigResponse.class);
    }

    public static CheckAvailabilityResponse parseAvailability(InputStream stream) {
        return gson.fromJson(new InputStreamReader(stream), CheckAvailabilityResponse.class);
    }

    /**
     * Same target type as parseAvailability, but for a response already held as a string rather
     * than a stream.
     */
    public static CheckAvailabilityResponse parseAvailabilityText(String text) {
        return gson.fromJson(text, CheckAvailabilityResponse.class);
    }

    public static AddBookingResponse parseAddBooking(InputStream stream) {
        // The payload sits inside a wrapper object, so the Container is parsed first and its inner
        // response returned. The cancel, seated and unrated parsers below unwrap their responses
        // the same way.
        return gson.fromJson(new InputStreamReader(stream), AddBookingResponse.Container.class).getAddBookingResponse();
    }

    public static BookingHistory parseBookingHistory(InputStream stream) {
        return gson.fromJson(new InputStreamReader(stream), BookingHistory.class);
    }

    public static CancelBookingResponse parseCancelBooking(InputStream stream) {
        return gson.fromJson(new InputStreamReader(stream), CancelBookingResponse.Container.class).getCancelBookingResponse();
    }

    public static SeatedBookingResponse parseSeatedBooking(InputStream stream) {
        return gson.fromJson(new InputStreamReader(stream), SeatedBookingResponse.Container.class).getSeatedBookingResponse();
    }

    public static UnratedBookingsResponse parseUnratedBookings(InputStream stream) {
        return gson.fromJson(new InputStreamReader(stream), UnratedBookingsResponse.Container.class).getUnratedBookings();
    }

    public static BookingHistory parseHistory(InputStream stream) {
        return gson.fromJson(new InputStreamReader(stream), BookingHistory.class);
    }
}
