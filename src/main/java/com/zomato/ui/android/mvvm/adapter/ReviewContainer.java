package com.zomato.ui.android.mvvm.adapter;

import com.zomato.zdatakit.restaurantModals.Review;

/**
 * A list item that carries a review.
 */
public interface ReviewContainer {
    Review getReview();
}
