/*
 * Wraps one review as a list item of view type 1, so the adapter picks the review row's holder and
 * callers read the review back through ReviewContainer.
 */
package com.zomato.ui.android.mvvm.adapter;

import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.zdatakit.restaurantModals.Review;

/**
 * A review row of a review list (list type 1).
 */
public class ReviewAdapterItem implements ListItem, ReviewContainer {

    private final Review review;

    public ReviewAdapterItem(Review review) {
        this.review = review;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Review getReview() {
        return review;
    }
}
