/*
 * Holds one restaurant's hygiene rating, reported as list item type 136, with an image and a
 * rating title, text and description, any of which may be null.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.ValueItem

data class HygieneRatingData2(val resId: Int,
                              val image: String?,
                              val ratingText: String?,
                              val ratingTitle: String?,
                              val ratingDescription: String?) : ValueItem(), NitroItem {

    override fun getType(): Int {return 136}

    override fun toString(): String {
        // The label reads ResHygieneRatingData and resID, not the class or property names.
        return "ResHygieneRatingData(resID=$resId, image=$image, ratingText=$ratingText, ratingTitle=$ratingTitle, ratingDescription=$ratingDescription)"
    }

}
