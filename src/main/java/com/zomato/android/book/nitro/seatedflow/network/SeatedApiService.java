/*
 * Declares one Retrofit endpoint that form-posts an order id and an integer flag to
 * bookings/seated, sends the given map as URL query parameters, and returns a call that yields
 * unrated bookings.
 */
package com.zomato.android.book.nitro.seatedflow.network;

import com.zomato.android.book.models.UnratedBookingsResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.Call;

import java.util.Map;

public interface SeatedApiService {

    @POST("bookings/seated")
    @FormUrlEncoded
    Call<UnratedBookingsResponse> getUnratedBookingResponse(@Field("order_id") int orderId, @Field("is_medio") int isMedio,
                                                                   @QueryMap Map<String, String> sparams);
}
