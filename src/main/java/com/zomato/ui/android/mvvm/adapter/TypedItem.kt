package com.zomato.ui.android.mvvm.adapter


/**
 * A list item whose view type is given when it is made: the list item type of mvvm.item under
 * this package's name.
 */
open class TypedItem(private val itemType: Int) : com.zomato.ui.android.mvvm.item.TypedItem(itemType) {

    override fun getType(): Int = itemType

    companion object {
        /** The view type of items that don't choose their own. */
        fun getDefaultType(): Int = 0
    }
}
