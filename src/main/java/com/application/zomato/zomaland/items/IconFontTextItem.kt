/*
 * Holds formatted text and an icon string for a layout row of type 1002.
 */
package com.application.zomato.zomaland.items

import com.zomato.ui.android.l.item.LayoutItem

class IconFontTextItem (
        val formattedText: String,
        val iconString: String
) : LayoutItem {
    override fun getType(): Int {
        return 1002
    }
}
