/*
 * Subclasses implement onStatusFetched and call fetchStatus with the order ids. The poll goes to
 * pollBooking with the locale params, and both outcomes end in onStatusFetched, so that method is
 * the only place a result arrives. A response without a body also arrives as null, so null alone
 * does not show that the network call failed.
 */
package com.zomato.android.book.tasks;

import android.support.annotation.NonNull;

import com.zomato.android.book.models.BookingHistory;
import com.zomato.android.book.network.BookingAPIService;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches the current status of bookings (order ids, comma-separated) and hands the answer, or
 * null when the call fails, to onStatusFetched.
 */
public abstract class BookingStatusFetcher {

    /**
     * Must accept null. No call is kept here, so a poll can't be cancelled and this still runs
     * after its caller is gone.
     */
    protected abstract void onStatusFetched(BookingHistory response);

    public void fetchStatus(String orderIds) {
        RetrofitProvider.createService(BookingAPIService.class)
                .pollBooking(orderIds, NetworkUtils.getLocaleParamsMap())
                .enqueue(new LoggingCallback<BookingHistory>() {
                    @Override
                    public void onResponseImpl(@NonNull Call<BookingHistory> call, @NonNull Response<BookingHistory> response) {
                        onStatusFetched(response.body());
                    }

                    @Override
                    public void onFailureImpl(@NonNull Call<BookingHistory> call, @NonNull Throwable t) {
                        onStatusFetched(null);
                    }
                });
    }
}
