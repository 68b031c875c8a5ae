package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem

/**
 * The function booking row: a title, a description, the phone numbers as one comma-separated
 * string and an image URL.
 */
class TagData(val subtitle: String?, val name: String?, val tags: String?, val description: String?) : NitroItem {
    override fun getType(): Int = 154
}
