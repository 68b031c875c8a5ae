/*
 * Holds an image URL and title for a layout row whose type is 1000.
 */
package com.application.zomato.zomaland.items

import com.zomato.ui.android.l.item.LayoutItem

class BookingSuccessItem(
        val imageUrl: String,
        val title: String
) : LayoutItem {
    override fun getType(): Int {
        return 1000
    }
}
