/*
 * Reports a tab picked by its index and a review picked as a Keyed item.
 */
package com.application.zomato.user.profile.viewModel.feed;

import com.zomato.restaurantkit.newRestaurant.items.Keyed;

/**
 * Callbacks for profile review items.
 */
public interface ProfileReviewListener {
    void onTabSelected(int index);
    void onReviewSelected(Keyed review);
}
