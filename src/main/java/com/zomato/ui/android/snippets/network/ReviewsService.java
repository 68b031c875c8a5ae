package com.zomato.ui.android.snippets.network;

import com.zomato.ui.android.snippets.network.response.CommentResponse;
import com.zomato.ui.android.snippets.network.response.CommentsResponse;
import com.zomato.ui.android.snippets.network.response.ManagementCommentsResponse;
import com.zomato.ui.android.snippets.network.response.ReviewsResponse;
import com.zomato.zdatakit.restaurant.ApiResponse;
import com.zomato.zdatakit.restaurantModals.ManagementComment;
import com.zomato.zdatakit.restaurantModals.Review;

import e.b_2;
import e.b.c_2;
import e.b.e_2;
import e.b.f;
import e.b.o;
import e.b.s;
import e.b.t;
import e.b.u;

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
    @f(a = "reviews.json//get/{review_id}")
    b_2<Review> getReview(@s(a = "review_id") int reviewId, @u Map<String, String> limits);


    /*
        Execute request to load reviews
     */
    @f(a = "reviews.json/{res_id}/category_filtered")
    b_2<ReviewsResponse> getReviews(@s(a = "res_id") int resId, @t(a = "offset") int offset, @t(a = "limit") int limit, @u Map<String, String> limits);


    /*
        Execute request to add comment to a given review
        @Param reviewId     Review id
        @Param comment      Comment string
        @Param limits       Map with params
    */
    @e_2
    @o(a = "addreviewcomment.json?")
    b_2<CommentResponse> postReviewComment(@c_2(a = "review_id") int reviewId, @c_2(a = "comment") String comment, @u Map<String, String> limits);


    /*
        Execute request to delete a comment to a given review
        @Param reviewId     Review id
        @Param commentId    Comment id
        @Param limits       Map with params
    */
    @e_2
    @o(a = "delete_review_comment.json?")
    b_2<ApiResponse.ResponseWrapper> deleteReviewComment(@c_2(a = "review_id") String reviewId, @c_2(a = "comment_id") String commentId, @u Map<String, String> limits);


    /*
        Execute request to edit a comment for a given review
        @Param clientId      Client id
        @Param reviewId      Review id
        @Param commentId     Comment id
        @Param comment       Comment string
        @Param limits        Map with params
    */
    @e_2
    @o(a = "edit_review_comment.json?")
    b_2<CommentResponse> editReviewComment(@c_2(a = "client_id") String clientId, @c_2(a = "review_id") String reviewId,
                                               @c_2(a = "comment_id") String commentId, @c_2(a = "comment") String comment, @u Map<String, String> limits);


    /*
       Execute request to get management comments for given review
       @Param reviewId  review id
       @Param offset    offset
       @Param userId    user id
       @Param limits    Map with params
   */
    @f(a = "reviewmanagementcomments.json")
    b_2<ManagementCommentsResponse> getMoreManagementComments(@t(a = "review_id") int reviewId, @t(a = "offset") int offset, @t(a = "user_id")int userId,
                                                                  @u Map<String, String> limits);


    /*
       Execute request to get review comments for given review id
       @Param reviewId  review id
       @Param start     start index
       @Param limits    Map with params
    */
    @f(a = "reviewcomments.json")
    b_2<CommentsResponse> getMoreReviewComments(@t(a = "review_id") int reviewId, @t(a = "start") int start,
                                                      @u Map<String, String> limits);


    /*
        Execute request to post a reply to the management comment of a review
        @Param reviewId     Review id
        @Param comment      Comment string
        @Param limits       Map with params
    */
    @e_2
    @o(a = "replytomanagementcomment.json?")
    b_2<ManagementComment.ManagementCommentWrapper> postReplyToManagementComment(@c_2(a = "review_id") int reviewId,
                                                                                     @c_2(a = "comment") String comment, @u Map<String, String> limits);
}
