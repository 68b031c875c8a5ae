/*
 * List row of view type 125 whose Review is private and starts null; getRestaurantData returns its
 * current value.
 */
package com.application.zomato.newRestaurant.model.info

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.zdatakit.restaurantModals.Review

class RestaurantInfoItem(): NitroItem {

    override fun getType(): Int {
        return 125
    }

    private var restaurantData: Review? = null

    fun getRestaurantData(): Review?{
        return restaurantData
    }

}
