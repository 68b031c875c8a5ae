package com.zomato.restaurantkit.newRestaurant.viewmodel.base

import com.zomato.restaurantkit.newRestaurant.handlers.login.LoginCallback

/**
 * What every restaurant page host can do for the page: send a signed-out user to log in
 * (LoginCallback.onError, which AppUtils.runIfLoggedIn calls with -1).
 */
interface BaseRestaurantView : LoginCallback
