package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem

/**
 * Data for the trustworthy layout.
 *
 * @property title Title text.
 * @property description Description text.
 * @property badgeImage Image of the badge.
 */
data class ResTrustworthyData(
    val title: String?,
    val description: String?,
    val badgeImage: String?
) : NitroItem {
    /**
     * Fixed type value 152. All three fields may be null, and the view model turns null into an
     * empty string.
     */
    override fun getType() : Int = 152
}
