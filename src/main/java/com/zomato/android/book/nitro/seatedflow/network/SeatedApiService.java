package com.zomato.android.book.nitro.seatedflow.network;

import com.zomato.android.book.models.UnratedBookingsResponse;

import e.b.c_2;
import e.b.e_2;
import e.b.o;
import e.b.u;
import e.b_2;

import java.util.Map;

/**
 * Sends the order id and is_medio flag under these keys to bookings/seated, plus extra parameters
 * from the map.
 */
public interface SeatedApiService {

    @o(a = "bookings/seated")
    @e_2
    b_2<UnratedBookingsResponse> getUnratedBookingResponse(@c_2(a = "order_id") int orderId, @c_2(a = "is_medio") int isMedio,
                                                                   @u Map<String, String> sparams);
}
