/*
 * Declares a Retrofit POST endpoint that asks the server whether a phone number and country id are
 * verified, sending both as form fields and locale parameters as query strings.
 */
package com.zomato.ui.android.activities.phoneverification;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.Call;

import java.util.Map;

public interface PhoneVerificationService {

    @POST("order/number_verification.json/is_phone_verified")
    @FormUrlEncoded
    Call<SmsResponse> isPhoneVerified(
            @Field("phone") String phone_number,
            @Field("country_id") String country_id,
            @QueryMap Map<String, String> locationParams
            );
}
