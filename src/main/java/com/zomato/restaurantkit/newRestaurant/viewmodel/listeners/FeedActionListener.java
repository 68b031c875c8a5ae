package com.zomato.restaurantkit.newRestaurant.viewmodel.listeners;

/**
 * Told when the user moves to another page (tab) of a feed.
 */
public interface FeedActionListener {

    void onPageSelected(int position);
}
