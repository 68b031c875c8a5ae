package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem

class SpacerItem : NitroItem {
    override fun getType(): Int {
        // Type id 156; carries no data.
        return 156
    }
}
