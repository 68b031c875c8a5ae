/*
 * Fetches one booking's details through a Retrofit service and delivers them to a
 * LifecycleListener. fetchDetails stores the id, source and callback, then maps source "MEDIO" to
 * type "medio" and "MEZZO" to "zmezzo". Any other source sends no request and never calls the
 * callback. On success the restaurant's provider flags are set before onUpdate; an unsuccessful or
 * empty response goes to the failure path, which calls onStop.
 */
package com.zomato.android.book.tasks;

import android.support.annotation.NonNull;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.network.BookingAPIService;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.zdatakit.interfaces.LifecycleListener;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import retrofit2.Call;
import retrofit2.Response;

public class BookingDetailsTask extends BaseBookingTask {

    private String bookingId = "";
    private String bookingSource = "";
    private Call<BookingDetails.ResponseContainer> detailsCall;

    public void fetchDetails(String bookingId, String bookingSource, LifecycleListener callback) {
        setBookingId(bookingId);
        setBookingSource(bookingSource);
        setCallback(callback);

        // bookingSource must be non-null here; the match ignores case, so "medio" also selects the
        // first branch.
        if (bookingSource.equalsIgnoreCase("MEDIO")) {
            requestDetails("medio");
        } else if (bookingSource.equalsIgnoreCase("MEZZO")) {
            requestDetails("zmezzo");
        }
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingSource(String bookingSource) {
        this.bookingSource = bookingSource;
    }

    private void requestDetails(String type) {
        // onStart fires before the request is enqueued, so the listener can show loading first.
        if (callback != null) {
            callback.onStart();
        }

        BookingAPIService service = RetrofitProvider.createService(BookingAPIService.class);
        // userId comes from the base class and is "0" when no uid is stored.
        detailsCall = service.getBookingDetails(type, bookingId, userId, NetworkUtils.getLocaleParamsMap());
        detailsCall.enqueue(new LoggingCallback<BookingDetails.ResponseContainer>() {
            @Override
            public void onResponseImpl(@NonNull Call<BookingDetails.ResponseContainer> apiCall, @NonNull Response<BookingDetails.ResponseContainer> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getBookingDetails() != null) {

                    BookingDetails bookingDetails = response.body().getBookingDetails();

                    Restaurant2 restaurant = bookingDetails.getRestaurant();
                    // With a null restaurant or a null provider no flags change, and the details
                    // go to onUpdate as received.
                    if (restaurant != null) {
                        if (restaurant.getMezzoProvider() == null) {
                            if (callback != null)
                                callback.onUpdate(bookingDetails);
                            return;
                        }

                        // Each of the two named provider values sets only its own flag and leaves
                        // the other as it was; any other value clears both flags.
                        switch (restaurant.getMezzoProvider()) {
                            case "DIMMI":
                                restaurant.setDimmiRes(true);
                                break;

                            case "ZOMATO_BOOK":
                                restaurant.setZomatoBookRes(true);
                                break;

                            default:
                                restaurant.setZomatoBookRes(false);
                                restaurant.setDimmiRes(false);
                                break;
                        }
                        bookingDetails.setRestaurant(restaurant);
                    }

                    if (callback != null)
                        callback.onUpdate(bookingDetails);
                } else {
                    // A failed status, missing body or missing details is passed to failure
                    // handling with a bare Throwable instead of being delivered.
                    onFailure(apiCall, new Throwable());
                }
            }

            @Override
            public void onFailureImpl(@NonNull Call<BookingDetails.ResponseContainer> call, @NonNull Throwable t) {
                if (callback != null) {
                    callback.onStop();
                }
            }
        });
    }

    /**
     * Without a listener, a request still running finishes silently, because every callback use is
     * guarded by a null check.
     */
    public void clearCallback() {
        setCallback(null);
    }

    /**
     * Only affects a request started by requestDetails; before any fetch it does nothing.
     */
    public void cancelRequest() {
        if (detailsCall != null) {
            detailsCall.cancel();
        }
    }
}
