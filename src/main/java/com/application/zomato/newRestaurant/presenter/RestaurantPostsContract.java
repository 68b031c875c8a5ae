package com.application.zomato.newRestaurant.presenter;

/**
 * What the posts page shows while its post loads (EventPostsViewModel): progress, the post, or an
 * error with a retry.
 */
public interface RestaurantPostsContract {

    void showLoading();

    void showContent();

    void showError();
}
