/*
 * Nitro value item of view type 145 that holds an optional title and subtitle.
 */
package com.application.zomato.newRestaurant.items

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.ValueItem

class TitleSubtitleItem(val title: String?, val subtitle: String?) : ValueItem(), NitroItem {

    override fun getType(): Int {
        return 145
    }
}
