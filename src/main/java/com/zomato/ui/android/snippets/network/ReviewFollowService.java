/*
 * Retrofit endpoint that sends a form-encoded POST to follow.json, carrying the user id as
 * followed_id and the caller-supplied action field.
 */
package com.zomato.ui.android.snippets.network;

import com.zomato.zdatakit.restaurant.UserApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReviewFollowService {

    /*
        Execute request to follow user
     */
    @FormUrlEncoded
    @POST("follow.json")
    Call<UserApiResponse.ResponseWrapper> followUser(@Field("followed_id") int userId, @Field("action") String action);

}
