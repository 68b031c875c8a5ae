package com.library.zomato.ordering.crystal.v4.interactions

/**
 * The user tapped the rate-the-app prompt.
 */
interface AppRatingInteractor {
    fun onAppRatingClicked()
}
