/*
 * Title and price list item, expanded by default; the two-argument form uses an empty description
 * and vertical padding 13.
 */
package com.zomato.restaurantkit.newRestaurant.items.common

import com.zomato.restaurantkit.newRestaurant.items.NitroItem

class TitlePriceItem(val title: String, val priceText: String, val description: String, val verticalPadding: Int) : NitroItem {
    var isExpanded = true

    constructor(title: String, priceText: String) : this(title, priceText, "", 13)

    override fun getType(): Int = 117
}
