package com.application.zomato.newRestaurant.ui.adapter

import android.view.ViewGroup

import com.application.zomato.newRestaurant.viewHolders.RestaurantAdapter
import com.zomato.library.payments.paymentmethods.viewholder.PageHeaderViewHolder
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable

/**
 * RestaurantAdapter with null passed to its constructor. It adds PageHeaderViewHolder rows for view type
 * 140. Every other type is built by the parent.
 */
class HeaderAdapter: RestaurantAdapter(null) {

    override fun getViewHolderByType(parent: ViewGroup, viewType: Int): ItemViewHolder<*, out ItemBindable<*>> {

        return when (viewType) {
            140 -> PageHeaderViewHolder.create(parent, 0) as ItemViewHolder<*, out ItemBindable<*>>
            else -> super.getViewHolderByType(parent, viewType)
        }
    }
}
