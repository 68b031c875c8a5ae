/*
 * Holds one bound ContactItemData and shows its chain text as the title. On submit, it forwards
 * the item's error details to the page listener's retry handler.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class ContactViewModel(private val repository: RestaurantPageListener?) : BaseViewModel() {
    private var data: ContactItemData? = null

    override fun setItem(obj: Any?) {
        setData(obj as ContactItemData?)
    }

    fun setData(data: ContactItemData?) {
        this.data = data
        notifyChange()
    }

    fun getTitle(): String {
        return data?.chainText?.text ?: ""
    }

    fun submit() {
        // Does nothing before data is bound or when there is no listener. A null deeplink is
        // passed as an empty string.
        data?.let {
            repository?.showErrorWithRetry(it.errorCode, it.chainText.deeplink ?: "", it.retryable)
        }
    }
}
