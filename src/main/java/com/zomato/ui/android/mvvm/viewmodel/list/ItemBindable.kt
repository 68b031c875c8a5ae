/*
 * Contract for receiving the item to display; the item may be null.
 */
package com.zomato.ui.android.mvvm.viewmodel.list

interface ItemBindable<ITEM_T> {
    fun setItem(item: ITEM_T?)
}
