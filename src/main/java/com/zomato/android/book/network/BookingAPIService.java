package com.zomato.android.book.network;

import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.BookingHistory;
import com.zomato.android.book.models.CancelBookingResponse;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.DiningPreference;
import com.zomato.commons.response.StatusResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The table booking calls of the app's server. The maps carry the locale parameters
 * (NetworkUtils.getLocaleParamsMap) or a request's fields.
 */
public interface BookingAPIService {

    /** The restaurant's booking settings and the signed-in diner's details. */
    @GET("booking/config")
    Call<ConfigResponse> getConfig(@Query("res_id") String resId, @QueryMap Map<String, String> params);

    /**
     * Availability for the choices made so far (BookingTrackingRequest): the dates, a date's party
     * sizes, a party's times, or a lock on a time.
     */
    @GET("booking/availability")
    Call<CheckAvailabilityResponse> checkAvailability(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("booking/add")
    Call<AddBookingResponse> addBooking(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("booking/modify")
    Call<AddBookingResponse> modifyBooking(@FieldMap Map<String, String> fields);

    /** Sends a booking request to the restaurant for confirmation. */
    @FormUrlEncoded
    @POST("booking/request")
    Call<AddBookingResponse> submitBookingRequest(@FieldMap Map<String, String> fields);

    @GET("booking/history")
    Call<BookingHistory> getBookingHistory(@Query("start") int start, @Query("res_id") int resId,
                                           @QueryMap Map<String, String> params);

    /** One booking, by the type of its provider (medio, zmezzo). */
    @GET("booking/details/{type}")
    Call<BookingDetails.ResponseContainer> getBookingDetails(@Path("type") String type, @Query("order_id") String orderId,
                                                             @Query("user_id") String userId, @QueryMap Map<String, String> params);

    /** The current status of the bookings whose order ids are given, comma-separated. */
    @GET("booking/status")
    Call<BookingHistory> pollBooking(@Query("order_ids") String orderIds, @QueryMap Map<String, String> params);

    @GET("booking/dining_preferences")
    Call<DiningPreference.Container> getDiningPrefs(@Query("res_id") int resId, @Query("date") String date,
                                                    @Query("time") String time, @Query("order_id") int orderId,
                                                    @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("booking/cancel")
    Call<CancelBookingResponse> cancelBooking(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("booking/rate")
    Call<StatusResponse> rateBooking(@FieldMap Map<String, String> fields);

    /** Sends a verification code by SMS to the phone (phone, country_id). */
    @FormUrlEncoded
    @POST("booking/phone/send_code")
    Call<StatusResponse> sendVerificationCode(@FieldMap Map<String, String> fields);

    /** Checks the code the diner typed (phone, code). */
    @FormUrlEncoded
    @POST("booking/phone/verify")
    Call<StatusResponse> verifyPhone(@FieldMap Map<String, String> fields);
}
