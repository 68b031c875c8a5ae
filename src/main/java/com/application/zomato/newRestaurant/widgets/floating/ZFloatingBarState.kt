package com.application.zomato.newRestaurant.widgets.floating

import com.application.zomato.app.AppUtils
import com.application.zomato.model.RestaurantData
import com.application.zomato.model.RestaurantExtras

/**
 * With a null state, every getter returns false or zero.
 */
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
     * A flagged user keeps the action even when shouldHideRestaurant says to hide it.
     */
    fun isBookmarkEnabled(): Boolean {
        return !AppUtils.shouldHideRestaurant(35, state as RestaurantData?) || isUserFlagged()
    }

    fun isPhotoEnabled(): Boolean {
        return !AppUtils.shouldHideRestaurant(33, state as RestaurantData?) || isUserFlagged()
    }

    fun isReviewEnabled(): Boolean {
        return !AppUtils.shouldHideRestaurant(32, state as RestaurantData?) || isUserFlagged()
    }

    fun isRecommendEnabled(): Boolean {
        return !AppUtils.shouldHideRestaurant(41, state as RestaurantData?) || isUserFlagged()
    }

    fun isRecommended(): Boolean {
        // Only a state value of exactly 1 counts as recommended.
        return state?.userRecommendation?.state == 1
    }

    fun getRecommendCount(): Int {
        return state?.recommendationStatus?.up?.count ?: 0
    }

    fun getBookmarkCount(): Int {
        return state?.bookmarkCount ?: 0
    }

    fun hasReview(): Boolean {
        return state?.isHasMyReview ?: false
    }

    private fun isUserFlagged(): Boolean {
        return state?.isUserFlagged ?: false
    }
}
