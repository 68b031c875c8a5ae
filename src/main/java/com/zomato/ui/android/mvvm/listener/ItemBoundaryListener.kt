/*
 * Lets an item receive flags marking it as first or last.
 */
package com.zomato.ui.android.mvvm.listener

interface ItemBoundaryListener {
    fun setFirstItemData(isFirst: Boolean)
    fun setLastItemData(isLast: Boolean)
}
