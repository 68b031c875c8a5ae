/*
 * Posts one booking request. Locale parameters plus the values from the setters become form fields
 * for BookingAPIService.submitBookingRequest. The setters must run before submit, which reads
 * every field once. The listener is read only when the answer arrives, so setting or clearing it
 * before then decides who hears the result.
 */
package com.zomato.android.book.requests;

import android.support.annotation.NonNull;

import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.network.BookingAPIService;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.zdatakit.interfaces.LifecycleListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends a booking (order id) to the restaurant as a request to confirm, with who started it and a
 * comment. The listener, read when the answer comes, hears onUpdate with the AddBookingResponse, or
 * onStop when the call fails.
 */
public class BookingRequest {

    private String orderId;
    private String bookingSource;
    private String initiator;
    private boolean fromBookWebview;
    private String comment;
    private LifecycleListener listener;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setBookingSource(String bookingSource) {
        this.bookingSource = bookingSource;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public void setFromBookWebview(boolean fromBookWebview) {
        this.fromBookWebview = fromBookWebview;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    public void submit() {
        Map<String, String> fields = new HashMap<>(NetworkUtils.getLocaleParamsMap());
        // String.valueOf sends an unset order id, source or initiator as the text "null". An unset
        // comment is sent as an empty string instead.
        fields.put("order_id", String.valueOf(orderId));
        fields.put("booking_source", String.valueOf(bookingSource));
        fields.put("initiator", String.valueOf(initiator));
        // The flag goes over the wire as "1" or "0".
        fields.put("from_book_webview", fromBookWebview ? "1" : "0");
        fields.put("comment", comment == null ? "" : comment);
        RetrofitProvider.createService(BookingAPIService.class).submitBookingRequest(fields)
                .enqueue(new LoggingCallback<AddBookingResponse>() {
                    @Override
                    public void onResponseImpl(@NonNull Call<AddBookingResponse> call, @NonNull Response<AddBookingResponse> response) {
                        if (listener != null) {
                            // For a response that is not successful, Retrofit's body() is null, so
                            // the listener can receive null here.
                            listener.onUpdate(response.body());
                        }
                    }

                    @Override
                    public void onFailureImpl(@NonNull Call<AddBookingResponse> call, @NonNull Throwable t) {
                        if (listener != null) {
                            // A network failure carries no data; the listener only hears onStop.
                            listener.onStop();
                        }
                    }
                });
    }
}
