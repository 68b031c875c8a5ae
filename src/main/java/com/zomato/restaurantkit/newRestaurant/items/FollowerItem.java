/*
 * Wraps a Review as a list item. Equality also depends on the reviewing user's followed-by-browser
 * flag and follower count, so two items for the same review compare unequal once either of those
 * values differs.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.ui.android.mvvm.adapter.DataItem;
import com.zomato.zdatakit.restaurantModals.Review;

public class FollowerItem extends DataItem<Review> implements NitroItem {

    public FollowerItem(Review review) {
        super(review);
    }

    @Override
    public boolean equals(Object other) {

        // The cast requires super.equals to return true only for FollowerItem objects; any other
        // type reaching it would throw ClassCastException.
        if (super.equals(other)) {
            return isSameFollower((FollowerItem) other);
        }
        return false;
    }

    private boolean isSameFollower(FollowerItem other) {
        // A missing review or user on either side makes the items unequal, even when an item is
        // compared with itself.
        if (other == null
                || other.getData() == null
                || other.getData().getUser() == null
                || getData() == null
                || getData().getUser() == null) {
            return false;
        }

        // A different review id, follow flag or follower count each makes the items unequal on its
        // own.
        if (other.getData().getReviewIdNumber() != getData().getReviewIdNumber()) {
            return false;
        }

        if (other.getData().getUser().getFollowedByBrowser() != getData().getUser().getFollowedByBrowser()) {
            return false;
        }

        if (other.getData().getUser().getFollowersCount() != getData().getUser().getFollowersCount()) {
            return false;
        }

        return true;
    }

    public Review getReview() {
        return getData();
    }

    @Override
    public int getType() {
        return 115;
    }
}
