package com.zomato.ui.android.mvvm.view

import android.support.v7.widget.LinearLayoutManager
import com.zomato.ui.android.binding.ItemHorizontalRvListBinding
import com.zomato.ui.android.mvvm.item.SavedStateAdapterProvider

/**
 * A list row that is itself a list, scrolled sideways: its RecyclerView shows the view model's
 * adapter, and each item set on the row goes to the view model, which hands its list to that adapter.
 */
class HorizontalListViewHolder(binding: ItemHorizontalRvListBinding, viewModel: SavedStateAdapterProvider<*, *>)
    : ItemViewHolder<Any, SavedStateAdapterProvider<*, *>>(binding, viewModel) {

    init {
        binding.data = viewModel
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = viewModel.getAdapter()
    }
}
