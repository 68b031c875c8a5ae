package com.library.zomato.ordering.location.search.recyclerview

import android.support.v7.util.DiffUtil
import com.zomato.ui.android.mvvm.view.ListItem

/**
 * Diffs two lists of rows by identity. Row data is changed in place (the search field's loader,
 * for one), so a row kept from the old list is always rebound.
 */
class RecyclerViewDiffCallback(private val oldItems: List<ListItem>, private val newItems: List<ListItem>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] === newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = false
}
