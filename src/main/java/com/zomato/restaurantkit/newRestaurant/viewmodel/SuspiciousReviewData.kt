/*
 * Row data of view type 166 carrying the warning text shown on a review flagged as spam; it is
 * both a ValueItem and a NitroItem.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.ValueItem

data class SuspiciousReviewData(val spamText: String?) : ValueItem(), NitroItem {

    override fun getType(): Int = 166
}
