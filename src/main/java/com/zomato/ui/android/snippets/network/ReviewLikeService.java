/*
 * Retrofit endpoint for likereview.json: a form-encoded POST with review_id and an action field,
 * answered with a ReviewContainer.ResponseWrapper.
 */
package com.zomato.ui.android.snippets.network;

import com.zomato.zdatakit.restaurant.ReviewContainer;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReviewLikeService {

    /*
        Execute request to like review
     */
    @FormUrlEncoded
    @POST("likereview.json")
    Call<ReviewContainer.ResponseWrapper> likeReview(@Field("review_id") String reviewId,
                                                        @Field("action") String action);
}
