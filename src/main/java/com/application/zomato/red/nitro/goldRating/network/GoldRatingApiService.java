/*
 * Declares the Retrofit endpoints for rating a gold visit. One form-encoded POST submits a rating
 * for a visit, one GET loads the rating details for a visit, and both take extra query parameters
 * through a map.
 */
package com.application.zomato.red.nitro.goldRating.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import com.application.zomato.red.feedback.VisitFeedbackForm;

import java.util.Map;

public interface GoldRatingApiService {

    /**
     * Rating, reason and message go in the form body, while the map's entries are appended to the
     * URL as query parameters.
     */
    @FormUrlEncoded
    @POST("red/post_visit_review.json")
    Call<SubmitReviewResponse.SubmitReviewData> postVisitReview(@Field("visit_id") int visitId,
                                                        @Field("rating") int rating, @Field("reason_id") String reasonId,
                                                        @Field("message") String message, @QueryMap Map<String, String> additionalParams);

    @GET("red/get_rating_details")
    Call<VisitFeedbackForm.FeedbackResponseWrapper> getRatingDetails(@Query("visit_id") int visitId, @QueryMap Map<String, String> additionalParams);

}
