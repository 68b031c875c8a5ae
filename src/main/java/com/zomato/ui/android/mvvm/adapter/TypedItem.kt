package com.zomato.ui.android.mvvm.adapter

import com.zomato.ui.android.mvvm.view.ListItem

/**
 * A list item whose view type is given when it is made.
 */
open class TypedItem(private val itemType: Int) : ListItem {

    override fun getType(): Int = itemType

    companion object {
        /** The view type of items that don't choose their own. */
        fun getDefaultType(): Int = 0
    }
}
