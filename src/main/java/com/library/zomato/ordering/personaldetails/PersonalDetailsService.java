package com.library.zomato.ordering.personaldetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.OrderPrerequisites;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The personal details step of an order: the user's details as the server has them, and sending
 * the phone number to verify.
 */
public interface PersonalDetailsService {

    @GET("order/get_user_info.json")
    Call<OrderPrerequisites> getUserInfo(@Query("user_id") int userId);

    @FormUrlEncoded
    @POST("order/number_verification.json/send_verification_code")
    Call<VerifyPhoneResponse> verifyPhone(@Field("user_id") int userId,
                                          @Field("phone") String phone,
                                          @Field("country_id") int countryId,
                                          @Field("package_name") String packageName);

    /**
     * The answer to sending a number: verified 1 when the number needs no code; otherwise the
     * request id and code of the verification started, and already_used 1 when another account
     * holds the number.
     */
    class VerifyPhoneResponse {
        @SerializedName("status")
        @Expose
        String status;
        @SerializedName("message")
        @Expose
        String message;
        @SerializedName("verification_phone")
        @Expose
        String verificationPhone;
        @SerializedName("verification_country_id")
        @Expose
        int verificationCountryId;
        @SerializedName("verification_request_id")
        @Expose
        int verificationRequestId;
        @SerializedName("verification_code")
        @Expose
        String verificationCode;
        @SerializedName("verified")
        @Expose
        int verified;
        @SerializedName("already_used")
        @Expose
        int alreadyUsed;
    }
}
