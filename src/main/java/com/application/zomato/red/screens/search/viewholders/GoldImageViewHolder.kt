/*
 * Builds a list-item holder for a GoldImageItem: it inflates the gold image layout and binds it to
 * a new SearchLinkViewModel wrapping the caller's action listener.
 */
package com.application.zomato.red.screens.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.ItemGoldImageBinding
import com.application.zomato.red.screens.search.contract.GoldImageItem
import com.application.zomato.red.screens.search.viewmodel.SearchLinkViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * The nullable arguments are always non-null when the holder comes from create.
 */
class GoldImageViewHolder constructor(
    binding: ItemGoldImageBinding?,
    viewModel: SearchLinkViewModel?
) : ItemViewHolder<GoldImageItem, SearchLinkViewModel>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup, listener: SearchLinkViewModel.ActionListener?): GoldImageViewHolder {
            // Inflated with attachToRoot false, the view takes parent's layout parameters but is
            // not attached to parent here.
            val binding = ItemGoldImageBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_gold_image, parent, false)
            )
            // The listener may be null; it is passed through as is.
            val viewModel = SearchLinkViewModel(listener)
            binding.setViewModel(viewModel)
            // The holder gets the same view model the binding was given.
            return GoldImageViewHolder(binding, viewModel)
        }
    }
}
