/*
 * A TextItem with fixed arguments plus an icon resource, whose gravity is set after construction.
 */
package com.application.zomato.red.nitro.unlockflow.items

import com.application.zomato.newRestaurant.model.info.TextItem

class UnlockHeaderItem(text: CharSequence, iconResId: Int, gravity: Int) : TextItem(text, 5, iconResId, 0, 0, 0) {

    init {
        this.gravity = gravity
    }
}
