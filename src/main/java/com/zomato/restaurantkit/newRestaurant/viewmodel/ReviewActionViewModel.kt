/*
 * Row model for a spacer item; its only action, refresh, calls onDestroy on the page listener
 * passed at construction.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

internal class ReviewActionViewModel(private val actions: RestaurantPageListener?) :
    BaseViewModel() {

    override fun setItem(`object`: Any?) {
        bind(`object` as SpacerItem)
    }

    // The item carries no data; binding only refreshes the view.
    fun bind(item_T: SpacerItem) {
        notifyChange()
    }

    fun refresh() {
        // Does nothing when the listener is null.
        actions?.onDestroy()
    }
}
