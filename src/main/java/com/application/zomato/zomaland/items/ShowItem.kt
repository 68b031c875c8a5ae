/*
 * Holds a title, time text, description and image URL for a layout row of type 1007.
 */
package com.application.zomato.zomaland.items

import com.zomato.ui.android.l.item.LayoutItem

class ShowItem (
        val title: String,
        val timeText: String,
        val desc: String,
        val imgUrl: String
) : LayoutItem {
    override fun getType(): Int {
        return 1007
    }
}
