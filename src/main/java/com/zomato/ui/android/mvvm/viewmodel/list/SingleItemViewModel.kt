/*
 * Holds one item of any type; setItem notifies observers, while setItemValue stores the item
 * silently.
 */
package com.zomato.ui.android.mvvm.viewmodel.list

import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel

abstract class SingleItemViewModel<ITEM_T> : BaseViewModel<ITEM_T>() {

    private var item: ITEM_T? = null

    fun setItemValue(item: ITEM_T) {
        this.item = item
    }

    fun getItem(): ITEM_T? {
        return item
    }

    override fun setItem(item: ITEM_T?) {
        this.item = item
        notifyChange()
    }

}
