/*
 * Answers the floating bar's questions from an optional RestaurantExtras, returning 0, 0.0 or
 * false whenever the state or a field is null. setState swaps the source, and the bar reads it
 * again on its next refresh.
 */
package com.application.zomato.newRestaurant.widgets.floating

import com.application.zomato.app.AppUtils
import com.application.zomato.model.RestaurantData
import com.application.zomato.model.RestaurantExtras

class ZFloatingBarState(
        private var state: RestaurantExtras? = null
) {

    fun setState(state: RestaurantExtras?) {
        this.state = state
    }

    fun getRating(): Double {
        return state?.rating_user ?: 0.0
    }

    fun isWishlisted(): Boolean {
        return state?.isUserWishlist ?: false
    }

    /**
     * A user who has been there keeps the action even when shouldShowRestaurant says to hide it.
     */
    fun isBookmarkEnabled(): Boolean {
        // The cast requires state to be a RestaurantData or null, because any other
        // RestaurantExtras throws ClassCastException. The same pattern, each with its own number,
        // gates photo, review and recommend.
        return AppUtils.shouldShowRestaurant(35, state as RestaurantData?) || isUserFlagged()
    }

    fun isPhotoEnabled(): Boolean {
        return AppUtils.shouldShowRestaurant(33, state as RestaurantData?) || isUserFlagged()
    }

    fun isReviewEnabled(): Boolean {
        return AppUtils.shouldShowRestaurant(32, state as RestaurantData?) || isUserFlagged()
    }

    fun isRecommendEnabled(): Boolean {
        return AppUtils.shouldShowRestaurant(41, state as RestaurantData?) || isUserFlagged()
    }

    fun isRecommended(): Boolean {
        // Only a recommendation state of exactly 1 counts; a null state gives false.
        return state?.userRecommendation?.state == 1
    }

    fun getRecommendCount(): Int {
        return state?.recommendationStatus?.getCount() ?: 0
    }

    fun getBookmarkCount(): Int {
        return state?.wishlistersCount ?: 0
    }

    fun hasReview(): Boolean {
        return state?.isHasMyReview ?: false
    }

    private fun isUserFlagged(): Boolean {
        return state?.isUserBeenThere ?: false
    }
}
