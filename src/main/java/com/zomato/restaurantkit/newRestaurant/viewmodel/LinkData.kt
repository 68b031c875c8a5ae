/*
 * Row data of view type 148 for a link line, read by WebsiteLinkViewModel; color and description
 * can be set only inside this class, so elsewhere they stay 0 and null.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.support.annotation.StringRes
import com.zomato.restaurantkit.newRestaurant.items.NitroItem

class LinkData : NitroItem {

    override fun getType(): Int = 148

    var linkType: LinkType = LinkType.DEFAULT
    var title: String? = null
    var color : Int = 0
        private set
    var website: String? = null
    var subtitle: String? = null
    @StringRes var titleRes: Int = 0
    var description: String? = null
        private set

    enum class LinkType {
        WEBSITE,
        DEFAULT,
    }
}
