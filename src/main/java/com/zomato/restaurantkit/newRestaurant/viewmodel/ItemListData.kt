/*
 * Carries an optional title and LinkItem list as a NitroItem, and getType returns 150 for every
 * instance.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.model.LinkItem

class ItemListData(val title: String?, val items: List<LinkItem>?) : NitroItem {
    override fun getType(): Int {
        return 150
    }
}
