/*
 * Retrofit interface for the feedback endpoint, sending the message, attachment and type as
 * form-encoded fields.
 */
package com.zomato.zdatakit.interfaces;

import com.zomato.zdatakit.restaurantModals.StatusResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @ Mainly used to provide interface for API Calls to server
 */
public interface DataKitAPIService {
    
    @FormUrlEncoded
    @POST("/v2/feedback.json?")
    Call<StatusResponse> sendFeedBack(@Field("message") String string,
                                      @Field("attachment") String imagePath,
                                      @Field("type") String type);
}
