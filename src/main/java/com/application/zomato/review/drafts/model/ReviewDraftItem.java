/*
 * Wraps one draft MediaItem as a list row of type 2, the type DraftsAdapter turns into a
 * DraftViewHolder. Equality defers to the wrapped item's equals, so a fresh wrapper can find an
 * existing row.
 */
package com.application.zomato.review.drafts.model;

import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.ui.android.mvvm.view.ListItem;

public class ReviewDraftItem implements ListItem {

    private MediaItem review;

    public ReviewDraftItem(MediaItem photo) {
        this.review = photo;
    }

    public MediaItem getReview() {
        return review;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ReviewDraftItem) {
            ReviewDraftItem other = (ReviewDraftItem) obj;
            // A wrapper holding no media item never matches anything, not even another empty
            // wrapper.
            if (other.getReview() == null) {
                return false;
            }
            return other.getReview().equals(review);
        }
        return false;
    }

    @Override
    public int getType() {
        return 2;
    }
}
