/*
 * Holds title, subtitle, image, button title and deeplink strings, all empty by default, for a
 * layout row of type 1005.
 */
package com.application.zomato.zomaland.items

import com.zomato.ui.android.l.item.LayoutItem

class OtherFoodZoneItem (
        val title: String = "",
        val subtitle: String = "",
        val imgUrl: String = "",
        val buttonTitle: String = "",
        val deeplink: String = ""
) : LayoutItem {
    override fun getType(): Int {
        return 1005
    }
}
