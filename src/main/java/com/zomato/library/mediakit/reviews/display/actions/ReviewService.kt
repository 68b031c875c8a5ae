/*
 * Declares the review and comment network operations that display code calls. Every method returns
 * Unit, so results arrive only through the ResultCallback2 argument. That callback is nullable,
 * and its `in` variance lets a callback written for a supertype of the response be passed.
 */
package com.zomato.library.mediakit.reviews.display.actions

import com.zomato.library.mediakit.ResultCallback2
import com.zomato.ui.android.snippets.network.response.CommentResponse
import com.zomato.ui.android.snippets.network.response.CommentsResponse
import com.zomato.ui.android.snippets.network.response.ManagementCommentsResponse
import com.zomato.ui.android.snippets.network.response.ReviewsResponse
import com.zomato.zdatakit.restaurant.ApiResponse
import com.zomato.zdatakit.restaurant.ReviewContainer
import com.zomato.zdatakit.restaurant.ReviewResponse
import com.zomato.zdatakit.restaurant.UserApiResponse
import com.zomato.zdatakit.restaurantModals.ManagementComment
import com.zomato.zdatakit.restaurantModals.Review

interface ReviewService {

    fun postReviewComment(resId: Int, comment: String,
                          networkString: Map<String,String>,
                          callback: ResultCallback2<in CommentResponse>?)

    /**
     * pageNo and sorting are plain Ints with no range stated here; ReviewServiceImpl forwards them
     * unchanged to the request.
     */
    fun fetchReviews(resId: Int, pageNo: Int, sorting: Int,
                     networkString: Map<String, String>,
                     callback: ResultCallback2<in ReviewsResponse>?)

    /**
     * croId is the same kind of id fetchReview takes; start is forwarded as given, and
     * fetchMoreManagementComments adds a role beside its own start.
     */
    fun fetchMoreReviewComments(croId: Int, start: Int, networkString: Map<String, String>,
                               callback: ResultCallback2<in CommentsResponse>?)

    fun postReplyToManagementComment(commentId: Int, comment: String, networkString: Map<String, String>,
                                     callback: ResultCallback2<in ManagementComment.ManagementCommentWrapper>?)

    fun fetchMoreManagementComments(resId: Int, start: Int, role: Int, networkString: Map<String, String>,
                                   callback: ResultCallback2<in ManagementCommentsResponse>?)

    /**
     * likeReview, followUser and deleteReview take no networkString map, so those requests
     * carry only their own arguments.
     */
    fun likeReview(reviewId: String, like: Boolean, callback: ResultCallback2<in ReviewContainer.ResponseWrapper>?)

    fun fetchReview(croId: Int, networkString: Map<String,String>,
                    callback: ResultCallback2<in Review>?)

    /**
     * These ids are Strings while postReviewComment takes an Int resId, so callers must convert
     * before calling.
     */
    fun editReviewComment(clientId: String, reviewId: String, commentId: String, comment: String,
                          networkString: Map<String, String>,
                          callback: ResultCallback2<in CommentResponse>?)
    fun deleteReviewComment(reviewId: String, commentId: String,
                            networkString: Map<String, String>,
                            callback: ResultCallback2<in ApiResponse.ResponseWrapper>?)
    fun followUser(clientId: Int, follow: Boolean,
                    callback: ResultCallback2<in UserApiResponse.ResponseWrapper>?)
    /**
     * As with every method here, the outcome comes only through the callback; passing null means
     * nothing is reported back.
     */
    fun deleteReview(reviewId: String, callback: ResultCallback2<in ReviewResponse.ResponseWrapper>?)
}
