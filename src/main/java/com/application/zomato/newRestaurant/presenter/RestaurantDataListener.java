/*
 * Relays app-wide events from UploadManager3 into a restaurant page presenter between register and
 * unregister. Each event is dropped when the presenter is missing, destroyed or has no restaurant
 * loaded, and the user-scoped overload also drops events for other users. Follow, wishlist,
 * been-there and like events become state updates on the presenter. Review, unlock and booking
 * events for the same restaurant id trigger provideData to reload the page. Successful wishlist
 * and been-there events also hand their message to the optional ReviewCallback.
 */
package com.application.zomato.newRestaurant.presenter;

import com.application.zomato.model.UserProfile;
import com.application.zomato.newRestaurant.posts.RestaurantPagePresenter;
import com.application.zomato.settings2.AppPreferences;
import com.application.zomato.upload.UploadManager3;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.models.CancelBookingResponse;
import com.zomato.zdatakit.interfaces2.EventListener;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.UnlockPage;
import com.zomato.zdatakit.restaurantModals.VoteResult;

public class RestaurantDataListener implements EventListener {


    /**
     * The presenter receives every update, and its current restaurant id is read on each event to
     * decide which events match.
     */
    private RestaurantPagePresenter restaurantFragment;

    /**
     * May be null, in which case wishlist and been-there messages are not forwarded.
     */
    private ReviewCallback reviewCallback;

    public interface ReviewCallback {


        void onCommentAdded(String comment);
    }

    public RestaurantDataListener(ReviewCallback reviewCallback, RestaurantPagePresenter view) {
        restaurantFragment = view;
        this.reviewCallback = reviewCallback;
    }

    /**
     * Handles events that carry no user or success flag; in each id pair the lower id turns the
     * state on and the higher id turns it off.
     */
    @Override
    public void onEvent(int eventId, int entityId, String parentId, Object notificationObject) {

        if (restaurantFragment == null || restaurantFragment.isDestroyed() ||
                restaurantFragment.getRestaurant() == null) {
            return;
        }

        // -Integer.MAX_VALUE means the count is not known
        switch (eventId) {
            case 300:
            case 301:

                boolean isFollowing = eventId == 300;
                restaurantFragment.updateFollowState(entityId, isFollowing, -Integer.MAX_VALUE);
                break;

            case 600:
            case 601:

                boolean isWishlisted = eventId == 600;
                restaurantFragment.updateWishlistState(entityId, isWishlisted);
                break;

            case 700:
            case 701:

                boolean isBeenThere = eventId == 700;
                restaurantFragment.updateBeenThereState(entityId, isBeenThere);
                break;

            default:
                break;
        }
    }

    /**
     * Handles user-scoped results; only events whose userId equals the uid from AppPreferences get
     * past the guard.
     */
    @Override
    public void onEvent(int eventId, int userId, int entityId, Object notificationObject,
                        int rating, boolean success, String message) {

        if (restaurantFragment == null || restaurantFragment.isDestroyed() ||
                restaurantFragment.getRestaurant() == null ||
                userId != AppPreferences.getUid()) {
            return;
        }

        switch (eventId) {
            case 100:
            case 101:
            case 102:

                // Reloads only when the review belongs to the restaurant on screen; a review with
                // no restaurant ends the method.
                if (notificationObject instanceof Review) {
                    Restaurant2 restaurant = ((Review) notificationObject).getRestaurant();
                    if (restaurant == null) {
                        return;
                    }
                    if (restaurant.getId() == restaurantFragment.getRestaurant().getId()) {
                        restaurantFragment.provideData();
                    }
                }
                break;

            case 300:
            case 301:

                // A failed request keeps the previous state: 300 with success true gives true, 300
                // with false gives false, and 301 with false gives true.
                boolean isFollowing = (eventId == 300) == success;
                int followersCount = -Integer.MAX_VALUE;
                // A returned profile overrides the computed state, the follower count and even the
                // entity id with its own values.
                if (notificationObject instanceof UserProfile) {
                    UserProfile user = (UserProfile) notificationObject;
                    isFollowing = user.getFollowedByBrowser();
                    followersCount = user.getFollowersCount();
                    entityId = user.getId();
                }
                restaurantFragment.updateFollowState(entityId, isFollowing, followersCount);
                break;

            case 103:

                // On failure nothing is updated; on success the like count comes from an attached
                // Review, otherwise it is marked unknown.
                if (success && (notificationObject instanceof Review)) {
                    restaurantFragment.updateLikeState(entityId, true, ((Review) notificationObject).getLikes());
                } else if (success) {
                    restaurantFragment.updateLikeState(entityId, true, -Integer.MAX_VALUE);
                }
                break;

            case 104:

                if (success && (notificationObject instanceof Review)) {
                    restaurantFragment.updateLikeState(entityId, false, ((Review) notificationObject).getLikes());
                } else if (success) {
                    restaurantFragment.updateLikeState(entityId, false, -Integer.MAX_VALUE);
                }
                break;

            case 203:
            case 204:

                if (success) {
                    boolean isLiked = eventId == 203;
                    String reviewId;
                    int likes = -Integer.MAX_VALUE;
                    // A Photo supplies both the id and the count; otherwise the message string is
                    // used as the id and the count stays unknown.
                    if (notificationObject instanceof Photo) {
                        reviewId = ((Photo) notificationObject).getId();
                        likes = ((Photo) notificationObject).getLikesCount();
                    }else {
                        reviewId = message;
                    }
                    restaurantFragment.updateReviewLikeState(reviewId, isLiked, likes);
                }
                break;

            case 400:
            case 401:

                // Any failure, for either 400 or 401, is handled as a deleted review, while a
                // success without a VoteResult does nothing.
                if (success) {
                    if (notificationObject instanceof VoteResult) {
                        restaurantFragment.onUserRated((VoteResult) notificationObject);
                    }
                } else {
                    restaurantFragment.onReviewDeleted();
                }
                break;

            case 600:
            case 601:

                // Follows the same keep-on-failure rule as the follow case, so 601 with success
                // false leaves the item wishlisted.
                restaurantFragment.updateWishlistState(entityId, (eventId == 600) == success);
                if (success && reviewCallback != null) {
                    reviewCallback.onCommentAdded(message);
                }
                break;

            case 700:
            case 701:

                restaurantFragment.updateBeenThereState(entityId, (eventId == 700) == success);
                if (success && reviewCallback != null) {
                    reviewCallback.onCommentAdded(message);
                }
                break;

            case 9999:

                // A failed unlock, or one for another restaurant, leaves the page as it is.
                if (success && notificationObject instanceof UnlockPage) {
                    Restaurant2 restaurant = ((UnlockPage) notificationObject).getRestaurant();
                    if (restaurant != null && restaurant.getId() == restaurantFragment.getRestaurant().getId()) {
                        restaurantFragment.provideData();
                    }
                }
                break;

            case 9001:
            case 9002:

                if (notificationObject instanceof AddBookingResponse){
                    AddBookingResponse response = (AddBookingResponse) notificationObject;
                    // Missing booking details return from the method, and a booking for another
                    // restaurant id is ignored.
                    if (response.getBookingDetails() == null){
                        return;
                    }
                    if (response.getBookingDetails().getResId() == restaurantFragment.getRestaurant().getId()) {
                        restaurantFragment.provideData();
                    }
                }
                break;

            case 9003:
                // Reloads on any successful 9003 without checking which restaurant it concerns.
                if (success) {
                    restaurantFragment.provideData();
                }
                break;

            case 9004:

                if (notificationObject instanceof CancelBookingResponse){
                    CancelBookingResponse response = (CancelBookingResponse) notificationObject;
                    if (response.getBookingDetails() == null){
                        return;
                    }
                    if (response.getBookingDetails().getResId() == restaurantFragment.getRestaurant().getId()) {
                        restaurantFragment.provideData();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Pair each register with unregister to stop events from reaching the presenter.
     */
    public void register() {
        UploadManager3.addListener(this);
    }

    public void unregister() {
        UploadManager3.removeListener(this);
    }
}
