/*
 * Extends the restaurant-kit TextItem and passes all six constructor arguments straight through.
 * getType returns 1013 whatever viewType was passed, and the class stays open for subclassing.
 */
package com.application.zomato.newRestaurant.model.info

import com.zomato.restaurantkit.newRestaurant.items.common.TextItem as BaseTextItem

open class TextItem(text: CharSequence,
                       viewType: Int,
                       iconId: Int,
                       gravity: Int,
                       color: Int,
                       textSize: Int): BaseTextItem(text, viewType, iconId,
    gravity, color, textSize){
    override fun getType(): Int {
        return 1013;
    }
}
