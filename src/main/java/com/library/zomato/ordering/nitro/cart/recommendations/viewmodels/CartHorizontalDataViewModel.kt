package com.library.zomato.ordering.nitro.cart.recommendations.viewmodels

import android.arch.lifecycle.Observer
import com.library.zomato.ordering.nitro.cart.recommendations.CartHorizontalAdapter
import com.zomato.ui.android.mvvm.adapter.BaseItemAdapter
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem

/**
 * The cart's horizontal list of recommendations. It is also the observer of removals: an item
 * handed to onChanged (one that was just added to the order) leaves the list.
 */
class CartHorizontalDataViewModel(listener: AdapterInteractionListener?) : BaseItemAdapter<ListItem>(), Observer<ListItem> {

    private val itemAdapter = CartHorizontalAdapter(listener)

    override fun getAdapter(): ItemAdapter<ListItem> = itemAdapter

    override fun onChanged(item: ListItem?) {
        val list = data?.dataList ?: return
        if (item == null || !list.contains(item)) return
        val remaining = ArrayList(list)
        remaining.remove(item)
        data?.dataList = remaining
        itemAdapter.setData(remaining)
    }
}
