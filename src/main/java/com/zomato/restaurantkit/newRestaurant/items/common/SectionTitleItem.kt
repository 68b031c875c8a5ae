/*
 * List item holding only a title string, reporting fixed type 118.
 */
package com.zomato.restaurantkit.newRestaurant.items.common

import com.zomato.restaurantkit.newRestaurant.items.NitroItem

class SectionTitleItem(val title: String) : NitroItem {
    override fun getType(): Int = 118
}
