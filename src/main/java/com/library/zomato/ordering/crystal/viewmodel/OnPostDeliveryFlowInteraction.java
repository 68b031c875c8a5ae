/*
 * Callbacks that the post-delivery order views use to report taps, ratings, reviews and toolbar
 * requests to whatever drives the screen. CrystalViewModel implements it, forwarding most order
 * and rating actions to its UpdateManager and leaving the rest empty. isPostRatingRunning is the
 * only member that returns a value.
 */
package com.library.zomato.ordering.crystal.viewmodel;

import com.library.zomato.ordering.data.Restaurant;

public interface OnPostDeliveryFlowInteraction {

    void onHaveReceivedOrderTappedYes(long orderId);

    void onHaveReceivedOrderTappedNo();

    void onIHaveReceivedMyOrderTapped();

    void onWasOrderOnTimeInteractedYes();

    void onWasOrderOnTimeInteractedNo();

    void onRatingClicked(int id);

    void trackOrder();

    void onChatClicked();

    void onFoodRatingResetClicked();

    void onRunnrRatingResetClicked();

    void reviewsCleared();

    void hideAllActionsOnToolbar();

    void restaurantClickedHelper(Restaurant restaurant);

    void onRestaurantCallClicked(String number);

    void showPostInToolbar(String title, String orderId, int map);

    void showDoneInToolbar();

    void onCrystalRefundClicked();

    void onPostReviewTapped();

    void setRunnrReview(String review);

    void setFoodReview(String orderReview, int foodSelectedRating);

    /**
     * Returns a state instead of reporting an action. CrystalViewModel takes the value from
     * UpdateManager.
     */
    boolean isPostRatingRunning();

    void onRunnrRatingClicked(int id);

    void callInternalCardApplicationAPI(String url);

    void onTipClicked(double tipValue);

    void refreshData();

    void onViewAllRestaurantsClicked();

    void triggerWebviewDeeplink(String webviewDeepLink);
}
