package com.zomato.restaurantkit.newRestaurant.items.common

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.ui.android.nitro.header.model.NitroItemData

/**
 * Adds view type 116 so NitroItemData can appear as a list row.
 */
open class SubtitleItem(title: String?, subtitle: String?, actionBtnText: String?, isSeparatorVisible: Boolean) : NitroItemData(title, subtitle, actionBtnText, isSeparatorVisible), NitroItem {
    /** Set by the section builder: the title's text type and whether the action text shows. */
    var titleType: Int = 0
    var showAction: Boolean = false

    override fun getType(): Int = 116
}
