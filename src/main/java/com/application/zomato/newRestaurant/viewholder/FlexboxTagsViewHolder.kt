/*
 * Creates list rows for TagsListItem from the layout_flexbox_tags layout, each backed by its own
 * ItemListViewModel and returned as a generic ItemViewHolder.
 */
package com.application.zomato.newRestaurant.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.FlexboxTagsBinding
import com.application.zomato.newRestaurant.items.TagsListItem
import com.application.zomato.newRestaurant.viewmodel.ItemListViewModel
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * Viewholder for TagsListItem
 *
 * @see TagsListItem
 */
class FlexboxTagsViewHolder protected constructor() :
    ItemViewHolder<TagsListItem, ItemListViewModel>(null as View?, null) {
    companion object {
        fun create(parent: ViewGroup, baseInteraction: AdapterInteractionListener): ItemViewHolder<TagsListItem, ItemListViewModel> {
            val viewModel = ItemListViewModel()
            // Inflated against the parent so it gets the parent's layout params, but not attached
            // to it, which leaves attachment to the caller.
            val binding = FlexboxTagsBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_flexbox_tags, parent, false))
            binding.setViewModel(viewModel)
            return ItemViewHolder(binding, viewModel)
        }
    }
}
