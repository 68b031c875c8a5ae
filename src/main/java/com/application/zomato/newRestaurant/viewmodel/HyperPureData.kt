/*
 * Holds a restaurant's HyperPure image and text, keyed by restaurant id and reported as list item
 * type 161. Its toString uses the label ResHyperPureData.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.ValueItem

data class HyperPureData(val resId: Int, val image: String?, val text: String?) : ValueItem(), NitroItem {

    override fun getType(): Int {
        return 161
    }

    override fun toString(): String {
        return "ResHyperPureData(resID=$resId, image=$image, text=$text)"
    }
}
