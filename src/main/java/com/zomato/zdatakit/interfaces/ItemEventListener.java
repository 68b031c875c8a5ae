package com.zomato.zdatakit.interfaces;

import android.support.annotation.Nullable;

import com.zomato.zdatakit.restaurantModals.Review;

/**
 * Told when a review row asks to open the review's external post.
 */
public interface ItemEventListener {
    void onExternalUrlClicked(@Nullable Review review);
}
