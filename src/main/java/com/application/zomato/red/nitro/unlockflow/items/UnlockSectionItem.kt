/*
 * Like UnlockHeaderItem but with a different fixed second argument; it takes text, an icon
 * resource and a gravity set after construction.
 */
package com.application.zomato.red.nitro.unlockflow.items

import com.application.zomato.newRestaurant.model.info.TextItem

class UnlockSectionItem(text: CharSequence, iconResId: Int, gravity: Int) : TextItem(text, 1, iconResId, 0, 0, 0) {

    init {
        this.gravity = gravity
    }
}
