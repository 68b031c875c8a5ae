/*
 * Builds a getBookingHistory call from the offset and resId set beforehand, enqueues it and keeps
 * it in historyCall so that cancelRequest can stop it. Both callbacks check call.isCanceled()
 * before telling the callback, while onStart fires at the start of every fetch. The setters must
 * run before fetch, because their values are read only when the call is built.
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
 * Fetches one page of the diner's bookings from an offset, optionally for one restaurant. The
 * callback hears onStart, then onUpdate with the BookingHistory, or onStop when the call fails. A
 * cancelled fetch tells it nothing.
 */
public class BookingHistoryTask extends BaseBookingTask {

    /**
     * Read only when fetch builds the call, so a change made afterwards applies only to the next
     * fetch.
     */
    private int offset;
    private int resId;
    /**
     * Holds the most recent call; each fetch replaces it, so cancelRequest reaches only the latest
     * one.
     */
    private Call<BookingHistory> historyCall;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void fetch() {
        if (callback != null) {
            callback.onStart();
        }
        historyCall = RetrofitProvider.createService(BookingAPIService.class)
                .getBookingHistory(offset, resId, NetworkUtils.getLocaleParamsMap());
        historyCall.enqueue(new LoggingCallback<BookingHistory>() {
            @Override
            public void onResponseImpl(@NonNull Call<BookingHistory> call, @NonNull Response<BookingHistory> response) {
                if (callback != null && !call.isCanceled()) {
                    callback.onUpdate(response.body());
                }
            }

            @Override
            public void onFailureImpl(@NonNull Call<BookingHistory> call, @NonNull Throwable t) {
                if (callback != null && !call.isCanceled()) {
                    callback.onStop();
                }
            }
        });
    }

    /**
     * Does nothing before the first fetch, while historyCall is still null.
     */
    public void cancelRequest() {
        if (historyCall != null) {
            historyCall.cancel();
        }
    }
}
