package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem

/**
 * Blank space above the page footer; it shares the placeholder space row (type 159).
 */
class FooterPaddingData : NitroItem {
    override fun getType(): Int = 159
}
