/*
 * Retrofit endpoint that POSTs to delete_review.json with the review id as a path segment.
 */
package com.zomato.ui.android.snippets.network;

import com.zomato.zdatakit.restaurant.ReviewResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ReviewDeleteService {
    @POST("delete_review.json/{reviewId}")
    Call<ReviewResponse.ResponseWrapper> deleteReview(@Path("reviewId") String reviewId);
}
