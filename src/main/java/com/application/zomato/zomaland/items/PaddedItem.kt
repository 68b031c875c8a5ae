/*
 * Holds an image URL, title, subtitle and count text for a layout row of type 1006.
 */
package com.application.zomato.zomaland.items

import com.zomato.ui.android.l.item.LayoutItem

class PaddedItem (
        val imageUrl: String,
        val title: String,
        val subtitle: String,
        val countText: String
) : LayoutItem {
    override fun getType(): Int {
        return 1006
    }
}
