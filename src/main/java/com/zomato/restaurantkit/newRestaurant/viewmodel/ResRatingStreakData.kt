/*
 * Carries a streak title and a list of RatingStreak entries as a value list item whose getType
 * returns 165. Both fields may be null.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.ValueItem
import com.zomato.restaurantkit.newRestaurant.model.RatingStreak

data class ResRatingStreakData(val ratingStreakTitle: String?, val ratingStreakArray: ArrayList<RatingStreak>?) : ValueItem(), NitroItem {
    override fun getType() = 165
}
