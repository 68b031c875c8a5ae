/*
 * Holds an optional bitmap with content, title and subtitle strings for a layout row of type 1001.
 */
package com.application.zomato.zomaland.items

import android.graphics.Bitmap
import com.zomato.ui.android.l.item.LayoutItem

class QrCodeData (
        private val bitmap: Bitmap?,
        val content: String,
        val title: String,
        val subtitle: String
) : LayoutItem {
    override fun getType(): Int {
        return 1001
    }
}
