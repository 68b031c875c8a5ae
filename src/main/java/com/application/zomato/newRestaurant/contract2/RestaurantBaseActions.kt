/*
 * Marker interface that adds nothing beyond RestaurantPageView's members.
 */
package com.application.zomato.newRestaurant.contract2

import com.application.zomato.newRestaurant.presenter.RestaurantPageView

interface RestaurantBaseActions : RestaurantPageView {
}
