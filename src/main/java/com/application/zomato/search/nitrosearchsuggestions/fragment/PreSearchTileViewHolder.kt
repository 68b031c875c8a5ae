/*
 * Creates list view holders for pre-search tile items, each backed by a PreSearchQuickLinksBinding
 * bound to its own SuggestionListViewModel.
 */
package com.application.zomato.search.nitrosearchsuggestions.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.PreSearchQuickLinksBinding
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.PreSearchListItem
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionListViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class PreSearchTileViewHolder(
        binding: PreSearchQuickLinksBinding, itemInteractionListener: SuggestionListViewModel) :
        ItemViewHolder<PreSearchListItem, SuggestionListViewModel>(binding, itemInteractionListener) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, itemClickListener: SuggestionListViewModel.ItemClickListener?): PreSearchTileViewHolder {
            // attachToRoot is false so the list adds the view itself; the parent only supplies
            // context and layout params.
            val binding = PreSearchQuickLinksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Each holder gets a fresh view model wrapping the shared, possibly null click
            // listener. The same instance is set on the binding and given to the holder, so both
            // act on one model.
            val interactionListener = SuggestionListViewModel(itemClickListener)
            binding.setItem(interactionListener)
            return PreSearchTileViewHolder(binding, interactionListener)
        }
    }

}
