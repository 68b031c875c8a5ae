/*
 * Text list item with padding, styling and action fields; every instance, subclasses included,
 * reports type 126.
 */
package com.zomato.restaurantkit.newRestaurant.items.common

import android.support.annotation.ColorInt
import android.view.Gravity
import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

open class TextItem(var text: CharSequence, val paddingLeft: Int, color: Int, val paddingTop: Int, val paddingBottom: Int, val paddingRight: Int, val paddingEnd: Int = 0) : NitroItem {

    var iconResId: Int = 0
    var hint: CharSequence? = null
    var actionUrl: String? = null
    var bold: Boolean = false
    @ColorInt
    var textColor: Int
    var underlined: Boolean = false
    var gravity = Gravity.START
    private val viewType = 126

    override fun getType(): Int = viewType

    /**
     * The color argument is not stored; it is passed to NitroTextView.getTextColorForType, and the
     * result becomes textColor.
     */
    init {
        this.textColor = NitroTextView.getTextColorForType(color)
    }
}
