package com.zomato.ui.android.snippets.network;

import com.zomato.ui.android.snippets.network.response.CommentResponse;
import com.zomato.ui.android.snippets.network.response.CommentsResponse;
import com.zomato.ui.android.snippets.network.response.ManagementCommentsResponse;
import com.zomato.ui.android.snippets.network.response.ReviewsResponse;
import com.zomato.zdatakit.restaurant.ApiResponse;
import com.zomato.zdatakit.restaurantModals.ManagementComment;
import com.zomato.zdatakit.restaurantModals.Review;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * Every call also takes a limits map of extra parameters sent with the named ones. Review and
 * comment ids are ints for viewing, posting and paging, but Strings for deleting and editing
 * comments, so callers must convert to match. Paging differs by call: getReviews takes offset and
 * limit, getMoreReviewComments takes start, and getMoreManagementComments takes offset together
 * with user_id. editReviewComment is the only call that also needs a client_id. Each method
 * returns the wrapper type named in its signature, which the response classes in this package
 * unwrap into plain model lists.
 */
public interface ReviewsService {

    /*
        Execute request to view review
     */
    @GET("reviews.json//get/{review_id}")
    Call<Review> getReview(@Path("review_id") int reviewId, @QueryMap Map<String, String> limits);


    /*
        Execute request to load reviews
     */
    @GET("reviews.json/{res_id}/category_filtered")
    Call<ReviewsResponse> getReviews(@Path("res_id") int resId, @Query("offset") int offset, @Query("limit") int limit, @QueryMap Map<String, String> limits);


    /*
        Execute request to add comment to a given review
        @Param reviewId     Review id
        @Param comment      Comment string
        @Param limits       Map with params
    */
    @FormUrlEncoded
    @POST("addreviewcomment.json?")
    Call<CommentResponse> postReviewComment(@Field("review_id") int reviewId, @Field("comment") String comment, @QueryMap Map<String, String> limits);


    /*
        Execute request to delete a comment to a given review
        @Param reviewId     Review id
        @Param commentId    Comment id
        @Param limits       Map with params
    */
    @FormUrlEncoded
    @POST("delete_review_comment.json?")
    Call<ApiResponse.ResponseWrapper> deleteReviewComment(@Field("review_id") String reviewId, @Field("comment_id") String commentId, @QueryMap Map<String, String> limits);


    /*
        Execute request to edit a comment for a given review
        @Param clientId      Client id
        @Param reviewId      Review id
        @Param commentId     Comment id
        @Param comment       Comment string
        @Param limits        Map with params
    */
    @FormUrlEncoded
    @POST("edit_review_comment.json?")
    Call<CommentResponse> editReviewComment(@Field("client_id") String clientId, @Field("review_id") String reviewId,
                                               @Field("comment_id") String commentId, @Field("comment") String comment, @QueryMap Map<String, String> limits);


    /*
       Execute request to get management comments for given review
       @Param reviewId  review id
       @Param offset    offset
       @Param userId    user id
       @Param limits    Map with params
   */
    @GET("reviewmanagementcomments.json")
    Call<ManagementCommentsResponse> getMoreManagementComments(@Query("review_id") int reviewId, @Query("offset") int offset, @Query("user_id")int userId,
                                                                  @QueryMap Map<String, String> limits);


    /*
       Execute request to get review comments for given review id
       @Param reviewId  review id
       @Param start     start index
       @Param limits    Map with params
    */
    @GET("reviewcomments.json")
    Call<CommentsResponse> getMoreReviewComments(@Query("review_id") int reviewId, @Query("start") int start,
                                                      @QueryMap Map<String, String> limits);


    /*
        Execute request to post a reply to the management comment of a review
        @Param reviewId     Review id
        @Param comment      Comment string
        @Param limits       Map with params
    */
    @FormUrlEncoded
    @POST("replytomanagementcomment.json?")
    Call<ManagementComment.ManagementCommentWrapper> postReplyToManagementComment(@Field("review_id") int reviewId,
                                                                                     @Field("comment") String comment, @QueryMap Map<String, String> limits);
}
