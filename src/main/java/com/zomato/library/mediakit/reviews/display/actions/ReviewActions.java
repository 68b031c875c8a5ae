/*
 * Static entry points that each send one review-related request through a lazily fetched
 * ReviewService and report it on the shared UploadManagerObservable. Every method first posts an
 * UploadMessage with an action code and a target id, then makes the service call. Its anonymous
 * callback posts a matching UploadUpdate carrying the current user id, the payload pulled from the
 * response and a success flag, then passes the raw response or error on to the caller's listener.
 * Success in tracking means the expected nested object was non-null, not merely that the call
 * returned.
 */
package com.zomato.library.mediakit.reviews.display.actions;

import android.support.annotation.NonNull;

import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.library.mediakit.ResultCallback2;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.ui.android.snippets.network.events.UploadManagerObservable;
import com.zomato.ui.android.snippets.network.events.UploadMessage;
import com.zomato.ui.android.snippets.network.events.UploadUpdate;
import com.zomato.ui.android.snippets.network.response.CommentResponse;
import com.zomato.ui.android.snippets.network.response.IdResponse;
import com.zomato.zdatakit.restaurant.ApiResponse;
import com.zomato.zdatakit.restaurant.ReviewContainer;
import com.zomato.zdatakit.restaurant.ReviewResponse;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurant.UserApiResponse;
import com.zomato.zdatakit.restaurantModals.ManagementComment;
import com.zomato.zdatakit.restaurantModals.Review;

public class ReviewActions {
    /**
     * Cached service shared by every action method. It is protected, so a subclass or same-package
     * code can assign it before first use, and getService then returns that instance instead of
     * the holder's.
     */
    protected static ReviewService service;

    @NonNull
    protected static ReviewService getService() {
        if (service == null) {
            service = ServiceHolder.getInstance().getReviewDisplay();
        }
        return service;
    }

    /**
     * Posts text as a comment on reviewId under code 800. The tracked id comes from the comment
     * inside the response. For example, a returned comment with id 57 posts UploadUpdate(800,
     * user, 57, comment, reviewId, true, ""), while a missing body or an error posts id -1 with
     * success false.
     */
    public static void submitReviewVote(final int reviewId, String text, final ResultCallback2<CommentResponse> listener) {
        dispatchEvent(new UploadMessage(800, reviewId, "", null));
        getService().postReviewComment(reviewId, text, NetworkUtils.getLocaleParamsMap(),
                new ResultCallback2<CommentResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        // Here the caller hears of the error before the tracking update goes out;
                        // the other methods track first.
                        listener.onError(error);
                        logTrack(null, -1, false);
                    }

                    @Override
                    public void onSuccess(CommentResponse response) {
                        IdResponse body = (response != null && response.getResponse() != null) ?
                                response.getResponse().getComment() : null;
                        // The long id is narrowed to int inside logTrack, so an id above
                        // Integer.MAX_VALUE would wrap.
                        logTrack(body, body == null ? -1 : body.getId(), body != null);
                        listener.onSuccess(response);
                    }

                    private void logTrack(Object response, long id, boolean success) {
                        dispatchTrack(new UploadUpdate(800,
                                AppPreferences.getUserID(),
                                (int)id,
                                response,
                                reviewId,
                                success,
                                ""));
                    }
                });
    }

    /**
     * Posts text as a reply to management comment commentId under code 803. The tracked id is -1
     * on success and on failure; success only reflects whether the wrapper held a
     * ManagementComment.
     */
    public static void loadRestaurantInfo(final int commentId, String text,
                                          final ResultCallback2<ManagementComment.ManagementCommentWrapper> listener) {
        dispatchEvent(new UploadMessage(803,
                commentId,
                "",
                null));
        getService().postReplyToManagementComment(commentId,
                text,
                NetworkUtils.getLocaleParamsMap(),
                new ResultCallback2<ManagementComment.ManagementCommentWrapper>() {
                    @Override
                    public void onError(Throwable error) {
                        logTrack(null, -1, false);
                        listener.onError(error);
                    }

                    @Override
                    public void onSuccess(ManagementComment.ManagementCommentWrapper response) {
                        final ManagementComment comment =
                                (response != null && response.getComment() != null) ? response.getComment() : null;

                        logTrack(comment, -1, comment != null);
                        listener.onSuccess(response);
                    }

                    private void logTrack(Object comment, long id, boolean success) {
                        dispatchTrack(new UploadUpdate(803,
                                AppPreferences.getUserID(),
                                (int)id,
                                comment,
                                commentId,
                                success,
                                ""));
                    }

                });
    }

    /**
     * Sends deleteReviewComment for reviewCommentId on reviewId under code 802. reviewCommentId
     * must parse as an int: Integer.parseInt runs before the request, so a value like "abc" throws
     * NumberFormatException and nothing is sent. reviewId travels as a string in the trailing text
     * field, e.g. 42 becomes "42".
     */
    public static void loadCommentThread(final int reviewId,
                                         final String reviewCommentId,
                                         final ResultCallback2<ApiResponse.ResponseWrapper> listener) {
        dispatchEvent(new UploadMessage(802, Integer.parseInt(reviewCommentId),
                "" + reviewId, null));
        getService().deleteReviewComment("" + reviewId,
                reviewCommentId, NetworkUtils.getLocaleParamsMap(),
                new ResultCallback2<ApiResponse.ResponseWrapper>() {

                    @Override
                    public void onSuccess(ApiResponse.ResponseWrapper response) {
                        // Success here means the wrapper held an ApiResponse; its contents are not
                        // inspected.
                        ApiResponse data = response != null ? response.getResponse() : null;
                        logTrack(data, data != null);
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable error) {
                        listener.onError(error);
                        logTrack(null, false);
                    }

                    // Parses reviewCommentId again on each completion; the earlier parse already
                    // showed it is numeric. The secondary id is -1 because the review id rides in
                    // the text field instead.
                    private void logTrack(Object response, boolean success) {
                        dispatchTrack(new UploadUpdate(802,
                                AppPreferences.getUserID(),
                                Integer.parseInt(reviewCommentId),
                                response,
                                -1,
                                success,
                                "" + reviewId));
                    }

                });
    }

    /**
     * Sends followUser for userId with code 300 when following is true and 301 when false.
     * logTrack picks the code again from the same captured flag, so the message and the update
     * always carry the same code. Success means the response carried a User2.
     */
    public static void setFollowing(final int userId, final boolean following,
                                    final ResultCallback2<UserApiResponse.ResponseWrapper> listener) {
        dispatchEvent(new UploadMessage(following ? 300 : 301,
                userId,
                "",
                null));
        getService().followUser(userId,
                following,
                new ResultCallback2<UserApiResponse.ResponseWrapper>() {
                    @Override
                    public void onSuccess(UserApiResponse.ResponseWrapper response) {
                        User2 user = (response != null && response.getResponse() != null) ? response.getResponse().getUser() : null;
                        logTrack(user, user != null);
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable error) {
                        logTrack(null, false);
                        listener.onError(error);
                    }

                    private void logTrack(Object user, boolean success) {
                        dispatchTrack(new UploadUpdate(following ? 300 :
                                301,
                                AppPreferences.getUserID(),
                                userId,
                                user,
                                0,
                                success,
                                ""));

                    }

                });
    }

    /**
     * Likes or unlikes reviewId, with code 103 for like and 104 for unlike; likeReview receives
     * the id as a string. Success means the response held a Review.
     */
    public static void setReviewLiked(final int reviewId, final boolean like,
                                      final ResultCallback2<ReviewContainer.ResponseWrapper> listener) {
        dispatchEvent(new UploadMessage(like ? 103 : 104,
                reviewId,
                "",
                null));
        getService().likeReview("" + reviewId,
                like,
                new ResultCallback2<ReviewContainer.ResponseWrapper>() {
                    @Override
                    public void onError(Throwable error) {
                        logTrack(null, false);
                        listener.onError(error);
                    }

                    @Override
                    public void onSuccess(ReviewContainer.ResponseWrapper wrapper) {
                        Review review = (wrapper != null && wrapper.getResponse() != null) ?
                                wrapper.getResponse().getReview() : null;

                        logTrack(review, review != null);
                        listener.onSuccess(wrapper);
                    }

                    private void logTrack(Object review, boolean success) {
                        dispatchTrack(new UploadUpdate(like ? 103 :
                                104,
                                AppPreferences.getUserID(),
                                reviewId,
                                review,
                                0,
                                success,
                                ""));
                    }

                }
        );
    }

    /**
     * Sends deleteReview for reviewId under code 102. Success means the response held a non-null
     * Review.
     */
    public static void loadReviewer(final int reviewId, final ResultCallback2<ReviewResponse.ResponseWrapper> listener) {
        dispatchEvent(new UploadMessage(102,
                reviewId,
                "",
                null));
        getService().deleteReview(String.valueOf(reviewId), new ResultCallback2<ReviewResponse.ResponseWrapper>() {
            @Override
            public void onSuccess(ReviewResponse.ResponseWrapper wrapper) {
                Review review = (wrapper != null && wrapper.getResponse() != null) ?
                        wrapper.getResponse().getReview() : null;

                logTrack(review, review != null);
                listener.onSuccess(wrapper);
            }

            @Override
            public void onError(Throwable error) {
                logTrack(null, false);
                listener.onError(error);
            }

            private void logTrack(Object review, boolean success) {
                dispatchTrack(new UploadUpdate(102,
                        AppPreferences.getUserID(),
                        reviewId,
                        review,
                        0,
                        success,
                        ""));
            }

        });
    }

    /**
     * Posted before each request, so observers learn that an action has started.
     */
    private static void dispatchEvent(final UploadMessage event) {
        UploadManagerObservable.getInstance().postMessage(event);
    }

    /**
     * Posted from each callback, so observers learn the outcome.
     */
    private static void dispatchTrack(final UploadUpdate event) {
        UploadManagerObservable.getInstance().postUpdate(event);
    }
}
