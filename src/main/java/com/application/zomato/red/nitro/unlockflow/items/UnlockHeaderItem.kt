package com.application.zomato.red.nitro.unlockflow.items

import com.zomato.restaurantkit.newRestaurant.model.items.TextItem

/**
 * Gravity is applied after the base TextItem is constructed.
 */
class UnlockHeaderItem(text: CharSequence, iconResId: Int, gravity: Int) : TextItem(text, 5, iconResId, 0, 0, 0) {

    init {
        setGravity(gravity)
    }
}
