/*
 * List row of view type 138 with a mutable index that starts at 0, and a private text exposed
 * read-only through getText.
 */
package com.application.zomato.newRestaurant.items

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.ValueItem

class IndexedItem : ValueItem(), NitroItem {

    override fun getType(): Int {
        return 138
    }

    private var text: String? = null

    var index: Int = 0

    fun getText(): String? {
        return text
    }
}
