/*
 * Holds a menu section as a NitroItem of type 151: an optional title, subtitle, NameImage entries
 * and TextPair rows, all null until the caller sets them.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.TextPair
import com.zomato.restaurantkit.newRestaurant.model.NameImage

class MenuSectionData : NitroItem {
    override fun getType(): Int {
        return 151
    }

    var title: String? = null
    var subtitle: String? = null
    var entries: ArrayList<NameImage>? = null
    var rows: ArrayList<TextPair>? = null
}
