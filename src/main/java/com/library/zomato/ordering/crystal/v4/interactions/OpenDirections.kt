package com.library.zomato.ordering.crystal.v4.interactions

import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails

/**
 * Opens directions to the restaurant (takeaway orders).
 */
interface OpenDirections {
    fun openGoogleMaps(details: MapRestaurantDetails?)
}
