package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.items.common.TextItem

/**
 * The text under the ratings title of the reviews section, with an optional suffix shown as its
 * action text and a link.
 */
class ReviewSectionTextData(text: CharSequence, textSuffix: CharSequence?, subtitle: String?) : TextItem(text, 13, 0,
        0, ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding), ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)) {
    init {
        hint = textSuffix
        actionUrl = subtitle
    }
}
