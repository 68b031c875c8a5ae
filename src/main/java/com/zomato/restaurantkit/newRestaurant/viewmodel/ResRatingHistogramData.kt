/*
 * Carries a user rating, a reviews count text and histogram entries as a value list item whose
 * getType returns 164. Every field may be null.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.ValueItem
import com.zomato.restaurantkit.newRestaurant.model.Histogram
import com.zomato.zdatakit.restaurant.Rating

data class ResRatingHistogramData(val userRating: Rating?, val reviewsCount: String?, val histogramArray: ArrayList<Histogram>?) : ValueItem(), NitroItem {
    override fun getType() = 164
}
