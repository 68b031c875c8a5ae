/*
 * Builds a list-item holder for a SearchBannerItem: it inflates the action button snippet layout
 * and binds it to a new SearchSuggestionViewModel that carries the caller's submit listener.
 */
package com.application.zomato.red.screens.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.ActionButtonSnippetBinding
import com.application.zomato.red.screens.search.contract.SearchBannerItem
import com.application.zomato.red.screens.search.viewmodel.SearchSuggestionViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * Both constructor arguments are nullable, but create always passes the binding and view model it
 * has just built.
 */
class ActionButtonSnippetViewHolder constructor(
    binding: ActionButtonSnippetBinding?,
    viewModel: SearchSuggestionViewModel?
) : ItemViewHolder<SearchBannerItem, SearchSuggestionViewModel>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup, listener: SearchSuggestionViewModel.SubmitListener?): ActionButtonSnippetViewHolder {
            // The root is inflated with attachToRoot false, so parent only supplies layout
            // parameters and the view is not added to it here.
            val binding = ActionButtonSnippetBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_action_button_snippet, parent, false)
            )
            // The listener is handed to the view model unchanged, and may be null.
            val viewModel = SearchSuggestionViewModel(listener)
            binding.setViewModel(viewModel)
            // The binding and the holder get the same view model instance, so the layout and the
            // holder share its state.
            return ActionButtonSnippetViewHolder(binding, viewModel)
        }
    }
}
