/*
 * Reports each stage of a review submission to analytics: the submit tap, success, retry and
 * failure. Each method sends a logged or timed event through JumboEventTracker and a Jumbo event
 * from the shared "reviews" builder, with the stage name in variable1. Success, retry and failure
 * also send a screen event whose name is chosen as write or edit by the post's mediaType. Retry
 * tags the post "retry", so a success or failure logged afterwards for that post reports that tag.
 */
package com.application.zomato.analytics;

import android.content.Context;

import com.application.zomato.model.PostDetails;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;

public class ReviewAnalytics {

    public static void logSubmitClicked(Context context) {
        JumboEventTracker.trackLoggedEvent(context, "Reviews", "ReviewSubmitClicked", "Review Submit Clicked");
        JumboManager.trackJumboEvent(newReviewEvent().setVariable1("ReviewSubmitClicked").build());
    }

    public static void logSubmitSuccess(Context context, long totalTimeSeconds, PostDetails post) {
        JumboEventTracker.trackTimedEvent(context, "Reviews", "ReviewSubmitSuccess", "Review Submitted Successfully", totalTimeSeconds);
        // The elapsed seconds go in variable2 as text, for example 42 becomes "42".
        JumboManager.trackJumboEvent(newReviewEvent().setVariable1("ReviewSubmitSuccess").setVariable2(String.valueOf(totalTimeSeconds)).build());
        // A mediaType of 0 selects the write_ name, and any other value selects edit_.
        JumboManager.trackScreenEvent((post.mediaType == 0) ? "write_review_success" : "edit_review_success", "review_restaurant_page", post.getTag(), "", "passive");
    }

    public static void logRetryClicked(Context context, PostDetails post, String pos) {
        JumboEventTracker.trackLoggedEvent(context, "Reviews", "ReviewRetryClicked", "Review Retry Clicked");
        JumboManager.trackJumboEvent(newReviewEvent().setVariable1("ReviewRetryClicked").build());
        // This event reports the caller's pos, because the post is tagged "retry" only after it is
        // sent.
        JumboManager.trackScreenEvent((post.mediaType == 0) ? "retry_write_review_upload" : "retry_edit_review_upload", "review_restaurant_page", pos, "", "button_tap");
        post.setTag("retry");
    }

    public static void logSubmitFailed(Context context, PostDetails post) {
        JumboEventTracker.trackLoggedEvent(context, "Reviews", "ReviewSubmitFailed", "Review Submit Failed");
        JumboManager.trackJumboEvent(newReviewEvent().setVariable1("ReviewSubmitFailed").build());
        JumboManager.trackScreenEvent((post.mediaType == 0) ? "write_review_failed" : "edit_review_failed", "review_restaurant_page", post.getTag(), "", "passive");
    }

    /**
     * Each call starts a new builder, so variables set for one event do not carry over to the
     * next.
     */
    private static JumboEvent.Builder newReviewEvent() {
        return JumboEvent.builder().setEventName("reviews");
    }
}
