package com.zomato.android.book.tasks;

import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.network.BookingAPIService;

import java.util.Map;

import retrofit2.Call;

/**
 * Changes an existing booking (order id) to the date, time, party and details set on it; the
 * answer is an AddBookingResponse with the booking as changed.
 */
public class ModifyBookingRequest extends BookingRequest {

    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected Call<AddBookingResponse> createCall(BookingAPIService service, Map<String, String> fields) {
        BookingTrackingRequest.put(fields, "order_id", orderId);
        return service.modifyBooking(fields);
    }
}
