package com.application.zomato.newRestaurant.contract

import com.application.zomato.model.RestaurantExtras
import com.zomato.restaurantkit.newRestaurant.model.MenuClassified

/**
 * Read-only restaurant details for the info screen. toggleRecommendation is the only call here that
 * changes state.
 */
interface RestaurantInfoProvider {
    fun getTitle(): String
    fun getSubtitle(): String
    fun getCallNumber(): String
    fun getCurrentRestaurant(): RestaurantExtras?
    fun toggleRecommendation(action: Int)
    fun getCuisines(): ArrayList<Any>
    fun getHighlights(): ArrayList<Any>
    fun getRatings(): MenuClassified?
}
