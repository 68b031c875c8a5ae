/*
 * A TextItem header row that shows the title in the given text color.
 */
package com.application.zomato.newRestaurant.editorialReview.model

import com.zomato.restaurantkit.newRestaurant.items.common.TextItem

class ReviewHeaderItem(title: String, color: Int):
    TextItem(title, 2, -Integer.MAX_VALUE, 0, 0, 0) {
    init {
        textColor = color
    }
}
