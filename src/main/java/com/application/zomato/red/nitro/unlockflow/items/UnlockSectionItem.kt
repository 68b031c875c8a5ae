package com.application.zomato.red.nitro.unlockflow.items

import com.zomato.restaurantkit.newRestaurant.model.items.TextItem

/**
 * Gravity is applied after the base TextItem is constructed.
 */
class UnlockSectionItem(text: CharSequence, iconResId: Int, gravity: Int) : TextItem(text, 1, iconResId, 0, 0, 0) {

    init {
        setGravity(gravity)
    }
}
