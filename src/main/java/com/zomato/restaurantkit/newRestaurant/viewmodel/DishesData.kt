/*
 * Wraps a dishes string as a value list item whose getType returns the fixed code 158.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.ValueItem

class DishesData(val dishes: String) : ValueItem(), NitroItem {
    override fun getType() = 158
}
