package com.application.zomato.newRestaurant.viewmodel

import com.zomato.zdatakit.restaurant.Rating

/**
 * Immutable header values: restaurant name, been-here flag and count, and user rating.
 */
data class RestaurantTitleHeaderData constructor(
    val restaurantName : String?,
    val isBeenHereMarked : Boolean,
    val beenHereCount:Int,
    val userRating: Rating?
)
