/*
 * Holds the state behind the rating screen and reports progress through RateBookingListener.
 * provideData reads the extras first. If hasBookingDetails is then false, fetchUnratedBooking
 * loads the booking. The reason getters look up the BookRatingReasons entry whose rating matches
 * the one asked for, with 0 standing for not having gone. Picked reason ids collect in a list
 * until submitRating sends them with the rating. Only the latest network call is kept, so release
 * cancels that call and drops the listener, after which callbacks report nothing.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zomato.android.book.models.BookRatingReasons;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.FeedbackReasons;
import com.zomato.android.book.models.UnratedBookingsResponse;
import com.zomato.android.book.network.BookingAPIService;
import com.zomato.android.book.nitro.seatedflow.network.SeatedApiService;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.response.StatusResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The data behind rating a booked visit: the booking (from the extras, or fetched among the
 * diner's unrated bookings), the question and tags for each rating and for not having gone, the
 * tags picked so far, and the rating call. Extras: order_id (int), is_medio, did_visit and
 * optionally booking_details.
 */
public class RateBookingPresenter {

    interface RateBookingListener {
        void onDataReady();

        void onRatingSubmitted();

        void onFetchStarted();

        void onFetchSucceeded();

        void onFetchFailed();
    }

    @Nullable
    private final Bundle bundle;
    @Nullable
    private RateBookingListener listener;

    /**
     * Defaults to 0 when the extras lack order_id or when provideData has not run yet.
     */
    private int orderId;
    private boolean medio;
    private boolean didVisit;
    @Nullable
    private BookingDetails bookingDetails;
    @Nullable
    private UnratedBookingsResponse unratedResponse;
    /**
     * Set by getVisitedFeedbackReasons and read by getVisitedPlaceholder. Until the first set it
     * is 0, which is the not-visited entry.
     */
    private int currentRating;

    /**
     * Reason ids picked by the diner, held without duplicates and sent joined as reason_ids.
     */
    private final ArrayList<Integer> selectedRatings = new ArrayList<>();
    /**
     * Tags picked by the diner, held without duplicates, in the same way as the reason ids.
     */
    private final ArrayList<String> feedbackTags = new ArrayList<>();
    /**
     * Only the most recent call is held, so an earlier call that is still running is not cancelled
     * by release.
     */
    private Call<?> call;

    RateBookingPresenter(@Nullable Bundle bundle, @NonNull RateBookingListener listener) {
        this.bundle = bundle;
        this.listener = listener;
    }

    /**
     * Safe to call again. The flags are re-read each time, but a booking already held, whether
     * fetched or from an earlier call, is not replaced. onDataReady fires even when there are no
     * extras.
     */
    void provideData() {
        if (bundle != null) {
            orderId = bundle.getInt("order_id");
            medio = bundle.getBoolean("is_medio");
            didVisit = bundle.getBoolean("did_visit");
            if (bookingDetails == null) {
                bookingDetails = (BookingDetails) bundle.getSerializable("booking_details");
            }
        }
        if (listener != null) {
            listener.onDataReady();
        }
    }

    boolean hasBookingDetails() {
        return bookingDetails != null;
    }

    /**
     * Fetches the diner's unrated bookings and keeps the one with this order id.
     */
    void fetchUnratedBooking() {
        // The listener hears onFetchStarted before the request is queued, so a loading view can
        // show at once.
        if (listener != null) {
            listener.onFetchStarted();
        }
        Call<UnratedBookingsResponse> unratedCall = RetrofitProvider.createService(SeatedApiService.class)
                .getUnratedBookingResponse(orderId, medio ? 1 : 0, NetworkUtils.getLocaleParamsMap());
        call = unratedCall;
        unratedCall.enqueue(new LoggingCallback<UnratedBookingsResponse>() {
            @Override
            public void onResponseImpl(@NonNull Call<UnratedBookingsResponse> call, @NonNull Response<UnratedBookingsResponse> response) {
                UnratedBookingsResponse body = response.body();
                if (body != null) {
                    // Order ids are compared as text: orderId 42 matches "42" only. If several
                    // bookings match, the last one is kept.
                    for (BookingDetails booking : body.getBookings()) {
                        if (String.valueOf(orderId).equals(booking.getOrderId())) {
                            unratedResponse = body;
                            bookingDetails = booking;
                        }
                    }
                }
                if (listener == null) {
                    return;
                }
                // Success depends on bookingDetails alone. A booking already held from the extras
                // counts as success even when the response holds no match.
                if (bookingDetails != null) {
                    listener.onFetchSucceeded();
                } else {
                    listener.onFetchFailed();
                }
            }

            @Override
            public void onFailureImpl(@NonNull Call<UnratedBookingsResponse> call, @NonNull Throwable t) {
                if (listener != null) {
                    listener.onFetchFailed();
                }
            }
        });
    }

    /**
     * The visit question comes first unless the diner has said already that they went.
     */
    boolean shouldShowFirstPopup() {
        return !didVisit;
    }

    String getOrderId() {
        return String.valueOf(orderId);
    }

    /**
     * Falls back to a source label based on the is_medio extra when the booking is missing or has
     * an empty source.
     */
    String getBookingSource() {
        if (bookingDetails != null && !TextUtils.isEmpty(bookingDetails.getBookingSource())) {
            return bookingDetails.getBookingSource();
        }
        return medio ? "MEDIO" : "MEZZO";
    }

    /**
     * Gives an empty string when there is no booking or the booking has no restaurant.
     */
    String getRestaurantName() {
        return bookingDetails != null && bookingDetails.getRestaurant() != null ? bookingDetails.getRestaurant().getName() : "";
    }

    /**
     * Gives null, not an empty string, when no unrated response is held. The visited description
     * below falls back to "" instead.
     */
    String getPreRatingDescription() {
        return unratedResponse != null ? unratedResponse.getPreRatingDescription() : null;
    }

    String getVisitedDescription() {
        return unratedResponse != null ? unratedResponse.getVisitedDescription() : "";
    }

    @Nullable
    private BookRatingReasons reasonsFor(int rating) {
        if (bookingDetails != null && bookingDetails.getBookingReasons() != null) {
            for (BookRatingReasons reasons : bookingDetails.getBookingReasons()) {
                if (reasons != null && reasons.getRating() == rating) {
                    return reasons;
                }
            }
        }
        return null;
    }

    String getNotVisitedQuestion() {
        BookRatingReasons reasons = reasonsFor(0);
        return reasons != null ? reasons.getQuestion() : "";
    }

    ArrayList<FeedbackReasons> getNotVisitedFeedbackReasons() {
        BookRatingReasons reasons = reasonsFor(0);
        return reasons != null ? reasons.getFeedbackReasons() : null;
    }

    boolean isMultipleSelectionNotVisited() {
        BookRatingReasons reasons = reasonsFor(0);
        return reasons != null && reasons.isMultiple();
    }

    String getNotVisitedPlaceholder() {
        BookRatingReasons reasons = reasonsFor(0);
        return reasons != null ? reasons.getPlaceholder() : "";
    }

    /**
     * The tags for a rating; the rating is kept as the one the diner is on.
     */
    ArrayList<FeedbackReasons> getVisitedFeedbackReasons(int rating) {
        currentRating = rating;
        BookRatingReasons reasons = reasonsFor(rating);
        return reasons != null ? reasons.getFeedbackReasons() : null;
    }

    String getVisitedRatingQuestion(int rating) {
        BookRatingReasons reasons = reasonsFor(rating);
        return reasons != null ? reasons.getQuestion() : "";
    }

    boolean isVisitedMultipleSelection(int rating) {
        BookRatingReasons reasons = reasonsFor(rating);
        return reasons != null && reasons.isMultiple();
    }

    String getVisitedPlaceholder() {
        // The placeholder follows the last rating passed to getVisitedFeedbackReasons. Example:
        // after getVisitedFeedbackReasons(4), this reads the entry for rating 4.
        BookRatingReasons reasons = reasonsFor(currentRating);
        return reasons != null ? reasons.getPlaceholder() : "";
    }

    void addSelectedRating(Integer reasonId) {
        if (!selectedRatings.contains(reasonId)) {
            selectedRatings.add(reasonId);
        }
    }

    void removeSelectedRating(Integer reasonId) {
        // The parameter is an Integer, so ArrayList.remove(Object) runs and removes the id 5
        // itself, not the element at index 5.
        selectedRatings.remove(reasonId);
    }

    void clearSelectedRatings() {
        selectedRatings.clear();
    }

    boolean hasSelectedRatings() {
        return !selectedRatings.isEmpty();
    }

    void addFeedbackTag(String tag) {
        if (!feedbackTags.contains(tag)) {
            feedbackTags.add(tag);
        }
    }

    void removeFeedbackTag(String tag) {
        // Removes only the first equal tag; addFeedbackTag keeps each tag once, so there is at
        // most one.
        feedbackTags.remove(tag);
    }

    boolean hasFeedbackTag(String tag) {
        return feedbackTags.contains(tag);
    }

    /**
     * Sends the rating (0 when the diner did not go), the diner's words and the picked tags.
     */
    void submitRating(int rating, String review, boolean notVisited) {
        if (listener != null) {
            listener.onFetchStarted();
        }
        // Copying the locale map means the puts below never touch the map that NetworkUtils
        // returned.
        Map<String, String> fields = new HashMap<>(NetworkUtils.getLocaleParamsMap());
        fields.put("order_id", getOrderId());
        fields.put("rating", String.valueOf(rating));
        fields.put("review", review == null ? "" : review);
        // Example: picked ids [3, 7] are sent as "3,7"; with none picked an empty string is sent.
        fields.put("reason_ids", TextUtils.join(",", selectedRatings));
        // The server's visited flag is the inverse of notVisited.
        fields.put("visited", notVisited ? "0" : "1");
        fields.put("is_medio", medio ? "1" : "0");
        Call<StatusResponse> rateCall = RetrofitProvider.createService(BookingAPIService.class).rateBooking(fields);
        call = rateCall;
        rateCall.enqueue(new LoggingCallback<StatusResponse>() {
            @Override
            public void onResponseImpl(@NonNull Call<StatusResponse> call, @NonNull Response<StatusResponse> response) {
                if (listener == null) {
                    return;
                }
                // Only a status of exactly "success" counts. A missing body or any other status
                // goes to onFetchFailed.
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    listener.onRatingSubmitted();
                } else {
                    listener.onFetchFailed();
                }
            }

            @Override
            public void onFailureImpl(@NonNull Call<StatusResponse> call, @NonNull Throwable t) {
                if (listener != null) {
                    listener.onFetchFailed();
                }
            }
        });
    }

    void release() {
        // Clearing the listener first means a callback arriving after cancel finds it null and
        // returns.
        listener = null;
        if (call != null) {
            call.cancel();
        }
    }
}
