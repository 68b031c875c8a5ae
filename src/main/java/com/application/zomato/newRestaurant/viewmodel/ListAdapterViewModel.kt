/*
 * Supplies a single NewRestaurantAdapter as the item adapter for typed list items; it is built
 * once per instance with the given interaction listener.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.viewHolders.NewRestaurantAdapter
import com.zomato.ui.android.mvvm.adapter.BaseItemAdapter
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemAdapter

class ListAdapterViewModel(listener: AdapterInteractionListener?) : BaseItemAdapter<TypedItem>() {

    private val adapter: NewRestaurantAdapter = NewRestaurantAdapter(listener)

    /**
     * Both accessors return that same adapter instance.
     */
    override fun getAdapter(): ItemAdapter<TypedItem> {
        return getItemsAdapter()
    }

    fun getItemsAdapter(): ItemAdapter<TypedItem> {
        return adapter as ItemAdapter<TypedItem>
    }
}
