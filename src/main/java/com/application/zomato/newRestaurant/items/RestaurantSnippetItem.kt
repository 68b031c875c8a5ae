/*
 * List row of type 532 that wraps a Restaurant2 together with a position.
 */
package com.application.zomato.newRestaurant.items

import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.zdatakit.restaurantModals.Restaurant2

class RestaurantSnippetItem(val res: Restaurant2, private val position: Int) : ListItem {

    override fun getType(): Int {
        return TYPE
    }

    companion object {
        const val TYPE = 532
    }

}
