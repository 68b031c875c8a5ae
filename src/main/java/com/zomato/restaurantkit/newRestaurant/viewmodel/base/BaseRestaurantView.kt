package com.zomato.restaurantkit.newRestaurant.viewmodel.base

/**
 * What every restaurant page host can do for the page: send a signed-out user to log in, with the
 * request code its result comes back under.
 */
interface BaseRestaurantView {
    fun openLoginPage(requestCode: Int)
}
