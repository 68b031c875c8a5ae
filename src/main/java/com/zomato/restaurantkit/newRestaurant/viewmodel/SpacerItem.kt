package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem

class SpacerItem : NitroItem {
    /** Set by the section builder: a large spacer after a block, or a small one between rows. */
    var large: Boolean = false
    var showLine: Boolean = true

    override fun getType(): Int {
        // Type id 156.
        return 156
    }
}
