/*
 * Wraps one photo as a list row of type 561 whose spacing is its index.
 */
package com.application.zomato.newRestaurant.items

import com.zomato.ui.android.RecyclerView.SpacingProvider
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.zdatakit.restaurantModals.Photo

class PhotoItem(
    val photoDetails: Photo
) : SpacingProvider, ListItem {
    /**
     * Defaults to 1 and is returned directly as the spacing value.
     */
    var index = 1

    override val spacing: Int
        get() = index

    override fun getType(): Int {
        return TYPE
    }

    companion object {
        const val TYPE = 561
    }
}
