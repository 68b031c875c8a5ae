/*
 * Declares the callbacks a restaurant page view handles beyond section events: loading state,
 * toasts, follow and like results, and holder and photo positions.
 */
package com.application.zomato.newRestaurant.presenter;

import com.zomato.restaurantkit.newRestaurant.sections.RestaurantSectionBuilder;

public interface RestaurantActionView extends RestaurantSectionBuilder.SectionListener {

    void setHolderPosition(int position);

    void setLoading(boolean show);

    void setFollowState(int position, boolean isFollowing, int followers);

    void setLiked(String reviewId, boolean success, int likes);

    void setFollowed(int id, boolean success);

    void showToast(String message);

    void setPhotoPosition(int position, int action, boolean selectForAdapter);
}
