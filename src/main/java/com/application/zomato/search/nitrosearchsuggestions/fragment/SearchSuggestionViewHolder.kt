/*
 * Creates list view holders for single pre-search drop-down items, each backed by a
 * PreSearchDropDownBinding bound to its own SuggestionViewModel.
 */
package com.application.zomato.search.nitrosearchsuggestions.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.PreSearchDropDownBinding
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.PreSearchSingleItem
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class SearchSuggestionViewHolder(
        binding: PreSearchDropDownBinding, itemInteractionListener: SuggestionViewModel) :
        ItemViewHolder<PreSearchSingleItem, SuggestionViewModel>(binding, itemInteractionListener) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup,
                   itemClickListener: SuggestionViewModel.SuggestionItemListener?): SearchSuggestionViewHolder {
            // attachToRoot is false so the list attaches the view itself; the parent only supplies
            // context and layout params.
            val binding = PreSearchDropDownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Each holder gets a fresh view model wrapping the shared, possibly null listener. The
            // same instance is set on the binding and passed to the holder, so both share one
            // model.
            val interactionListener = SuggestionViewModel(itemClickListener)
            binding.setItem(interactionListener)
            return SearchSuggestionViewHolder(binding, interactionListener)
        }
    }
}
