/*
 * Implements ReviewActionCallback as one shared instance that turns each review callback into a
 * JumboPayload. The event name is the url, the trigger page is the body and the trigger identifier
 * is the tag. The private constructor means callers get the instance through getReviewTracker.
 */
package com.application.zomato.newRestaurant.i

import android.text.TextUtils
import com.zomato.commons.logging.jumbo.JumboPayload
import com.zomato.library.mediakit.reviews.listeners.ReviewActionCallback

class ReviewTracker private constructor() : ReviewActionCallback {

  companion object {
    /**
     * The lazy delegate reads TrackerHolder on first use, and the holder object builds its one
     * ReviewTracker when first touched, so creation waits until a caller asks.
     */
    private val INSTANCE: ReviewActionCallback by lazy { TrackerHolder.tracker }

    @JvmStatic
    fun getReviewTracker(): ReviewActionCallback {
      return INSTANCE
    }
  }

  override fun onCommentAdded(triggerPage: String, triggerIdentifier: String) {
    logEvent("comment_added", triggerPage, triggerIdentifier)
  }

  override fun onCommentDeleted(triggerPage: String, triggerIdentifier: String) {
    logEvent("review_shared", triggerPage, triggerIdentifier)
  }

  override fun onReviewAction(triggerPage: String, triggerIdentifier: String) {
    logEvent("restaurant_reviews_tab_selected", triggerPage, triggerIdentifier)
  }

  override fun onReviewActionWithFlag(
    triggerPage: String,
    triggerIdentifier: String,
    isFollowed: Boolean
  ) {
    logEvent(
      if (isFollowed) "user_followed" else "user_unfollowed", triggerPage, triggerIdentifier
    )
  }

  override fun onReviewDelete(triggerPage: String, triggerIdentifier: String) {
    logEvent("liked_review", triggerPage, triggerIdentifier)
  }

  private fun logEvent(eventName: String, triggerPage: String, triggerIdentifier: String) {
    // An empty event name sends nothing; otherwise exactly one payload goes out per callback.
    if (TextUtils.isEmpty(eventName)) return
    JumboPayload.builder().setUrl(eventName).setBody(triggerPage).setTag(triggerIdentifier).send()
  }

  // Holds the single tracker instance
  private object TrackerHolder {
    val tracker: ReviewTracker = ReviewTracker()
  }
}
