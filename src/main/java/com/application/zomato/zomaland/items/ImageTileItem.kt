/*
 * Wraps an ImageViewData so it can be shown as a layout row of type 1004.
 */
package com.application.zomato.zomaland.items

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageViewData
import com.zomato.ui.android.l.item.LayoutItem

class ImageTileItem (
        val data: ImageViewData
) : LayoutItem {
    override fun getType(): Int {
        return 1004
    }
}
