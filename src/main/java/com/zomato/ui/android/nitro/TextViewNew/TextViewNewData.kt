package com.zomato.ui.android.nitro.TextViewNew

import com.zomato.ui.android.mvvm.view.ListItem

/**
 * A list item shown as a title over an image.
 */
open class TextViewNewData(val title: String?, val imageUrl: String?, private val type: Int) : ListItem {
    override fun getType(): Int = type
}
