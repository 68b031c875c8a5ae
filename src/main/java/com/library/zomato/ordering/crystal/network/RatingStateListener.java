/*
 * Callback contract a rating screen uses to switch its toolbar actions and to report chosen
 * ratings, entered review text and cleared reviews to its host.
 */
package com.library.zomato.ordering.crystal.network;

public interface RatingStateListener {

    void showPostInToolbar(String title, String subTitle, int position);

    void showDoneInToolbar();

    void hideAllActionsOnToolbar();

    void onRatingClicked(final int rating);

    void onRunnrRatingClicked(final int rating);

    void setFoodReview(final String foodReview, int position);
    void setDeliveryReview(final String deliveryReview);

    void reviewsCleared();
}
