/*
 * Host-side callbacks handed to the comment, header and reply view models that ReviewListAdapter
 * builds: adding replies, loading and empty states, and removing or clearing reviews.
 */
package com.zomato.library.mediakit.reviews.display.adapter;

import android.view.View;

import com.zomato.library.mediakit.reviews.display.data.ReviewItem;

public interface ReviewListView {
    void addReviewReply(ReviewItem item, String text);

    void setReviewLoading(ReviewItem item);

    void setActionsVisible(boolean visible, View restaurantButton);

    boolean isLoading();

    void showEmptyState();

    void removeReview(ReviewItem item);

    void clearReviews();
}
