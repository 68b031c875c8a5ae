/*
 * Implements ReviewService as a process-wide singleton that turns each call into an asynchronous
 * Retrofit request. Reads and comment operations share one ReviewsService proxy built once in
 * init. deleteReview, followUser and likeReview each build a fresh proxy from RetrofitProvider on
 * every call. Every request is enqueued with a ResponseCallbackAdapter, so a cancelled, null or
 * unsuccessful response reaches the caller as onSuccess(null), and a transport failure reaches it
 * as onError. Callers reach the object only through INSTANCE, since the constructor is private.
 */
package com.zomato.library.mediakit.reviews.display.actions

import com.zomato.commons.network2.RetrofitProvider
import com.zomato.library.mediakit.ResultCallback2
import com.zomato.ui.android.snippets.network.ReviewDeleteService
import com.zomato.ui.android.snippets.network.ReviewFollowService
import com.zomato.ui.android.snippets.network.ReviewLikeService
import com.zomato.ui.android.snippets.network.ReviewsService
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

class ReviewServiceImpl private constructor(): ReviewService {

    /**
     * Builds a new ReviewDeleteService proxy for this single call instead of reusing
     * reviewsService.
     */
    override fun deleteReview(reviewId: String, callback: ResultCallback2<in ReviewResponse.ResponseWrapper>?) {
        RetrofitProvider.createService(ReviewDeleteService::class.java)
                .deleteReview(reviewId)
                .enqueue(ResponseCallbackAdapter(callback))
    }

    /**
     * The Boolean becomes the action text: follow = true sends "follow" and false sends
     * "unfollow".
     */
    override fun followUser(clientId: Int, follow: Boolean, callback: ResultCallback2<in UserApiResponse.ResponseWrapper>?) {
        RetrofitProvider.createService(ReviewFollowService::class.java)
                .followUser(clientId, if(follow) "follow" else "unfollow")
                .enqueue(ResponseCallbackAdapter(callback))
    }

    /**
     * like = true sends "set" and false sends "unset", together with reviewId.
     */
    override fun likeReview(reviewId: String, like: Boolean, callback: ResultCallback2<in ReviewContainer.ResponseWrapper>?) {
        RetrofitProvider.createService(ReviewLikeService::class.java)
                .likeReview(reviewId, if(like) "set" else "unset")
                .enqueue(ResponseCallbackAdapter(callback))
    }

    companion object {
        /**
         * Counts constructor runs; the init block uses it to reject any second construction.
         */
        private var instanceCount = 0
        /**
         * Resolved on first access: the lazy block touches ReviewServiceHolder, whose object
         * initializer runs the private constructor once, and later reads return that same object.
         */
        val INSTANCE: ReviewServiceImpl by lazy { ReviewServiceHolder.instance }
    }

    /**
     * Assigned in init rather than at declaration; every operation except delete, follow and like
     * uses this one proxy.
     */
    private var reviewsService: ReviewsService
    private object ReviewServiceHolder {
        val instance = ReviewServiceImpl()
    }

    /**
     * The first construction raises instanceCount from 0 to 1 and continues. Any later
     * construction makes it 2 or more and throws RuntimeException before reviewsService is
     * assigned.
     */
    init {
        if(++instanceCount > 1) {
            throw RuntimeException(INSTANCE.javaClass.name + " already initialized")
        }
        reviewsService = RetrofitProvider.createService(ReviewsService::class.java)
    }

    /**
     * Like every method below, this returns at once and the result arrives later on the callback;
     * a null callback means the outcome is dropped.
     */
    override fun fetchReview(croId: Int, networkString: Map<String, String>, callback: ResultCallback2<in Review>?) {
        reviewsService.getReview(croId, networkString)
                .enqueue(ResponseCallbackAdapter(callback))
    }

    override fun postReviewComment(resId: Int, comment: String, networkString: Map<String, String>, callback: ResultCallback2<in CommentResponse>?) {
        reviewsService.postReviewComment(resId, comment, networkString)
                .enqueue(ResponseCallbackAdapter(callback))
    }

    override fun fetchReviews(resId: Int, pageNo: Int, sorting: Int, networkString: Map<String, String>, callback: ResultCallback2<in ReviewsResponse>?) {
        reviewsService.getReviews(resId, pageNo, sorting, networkString)
                .enqueue(ResponseCallbackAdapter(callback))
    }

    override fun fetchMoreReviewComments(croId: Int, start: Int, networkString: Map<String, String>, callback: ResultCallback2<in CommentsResponse>?) {
        reviewsService.getMoreReviewComments(croId, start, networkString)
                .enqueue(ResponseCallbackAdapter(callback))
    }

    override fun postReplyToManagementComment(commentId: Int, comment: String, networkString: Map<String, String>, callback: ResultCallback2<in ManagementComment.ManagementCommentWrapper>?) {
        reviewsService.postReplyToManagementComment(commentId, comment, networkString)
                .enqueue(ResponseCallbackAdapter(callback))
    }

    /**
     * role is forwarded unchanged next to resId and start.
     */
    override fun fetchMoreManagementComments(resId: Int, start: Int, role: Int, networkString: Map<String, String>, callback: ResultCallback2<in ManagementCommentsResponse>?) {
        reviewsService.getMoreManagementComments(resId, start, role, networkString)
                .enqueue(ResponseCallbackAdapter(callback))
    }

    override fun editReviewComment(clientId: String, reviewId: String, commentId: String, comment: String, networkString: Map<String, String>, callback: ResultCallback2<in CommentResponse>?) {
        reviewsService.editReviewComment(clientId, reviewId, commentId, comment, networkString)
                .enqueue(ResponseCallbackAdapter(callback))
    }

    /**
     * networkString is passed through as received; no keys are added or checked here.
     */
    override fun deleteReviewComment(reviewId: String, commentId: String, networkString: Map<String, String>, callback: ResultCallback2<in ApiResponse.ResponseWrapper>?) {
        reviewsService.deleteReviewComment(reviewId, commentId, networkString)
                .enqueue(ResponseCallbackAdapter(callback))
    }
}
