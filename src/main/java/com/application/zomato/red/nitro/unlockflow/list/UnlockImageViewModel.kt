/*
 * Exposes an UnlockImageItem's URL to data binding, or an empty string when no item is set;
 * setting the item notifies observers.
 */
package com.application.zomato.red.nitro.unlockflow.list

import com.application.zomato.red.nitro.unlockflow.items.UnlockImageItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class UnlockImageViewModel : BaseViewModel() {

    var imageItem: UnlockImageItem? = null
        set(value) {
            field = value
            notifyChange()
        }

    override fun setItem(item: Any?) {
        imageItem = item as UnlockImageItem?
    }

    val url: String
        get() = imageItem?.url ?: ""
}
