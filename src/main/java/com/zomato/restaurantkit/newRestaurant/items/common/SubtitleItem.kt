package com.zomato.restaurantkit.newRestaurant.items.common

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.ui.android.nitro.header.model.NitroItemData

/**
 * Adds view type 116 so NitroItemData can appear as a list row.
 */
open class SubtitleItem(title: String?, subtitle: String?, actionBtnText: String?, isSeparatorVisible: Boolean) : NitroItemData(title, subtitle, actionBtnText, isSeparatorVisible), NitroItem {
    override fun getType(): Int = 116
}
