/*
 * Wraps a RestaurantHomeVHData so it can be placed in a layout list as a row of type 1003.
 */
package com.application.zomato.zomaland.items

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.zomato.ui.android.l.item.LayoutItem

class PopUpRestaurantData(
        val data: RestaurantHomeVHData
) : LayoutItem {
    override fun getType(): Int {
        return 1003
    }
}
