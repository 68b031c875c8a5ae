package com.zomato.zdatakit.interfaces;

import com.zomato.zdatakit.restaurantModals.Review;

/**
 * Told when the user opens a review from a list row.
 */
public interface InteractionListener {
    void onReviewClicked(Review review);
}
