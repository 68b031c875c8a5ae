/*
 * Builds a list-item holder for a FaqSectionItem: it inflates the FAQ section layout and binds it
 * to a new SearchActionViewModel holding the caller's item selection listener.
 */
package com.application.zomato.red.screens.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.FaqSectionItemBinding
import com.application.zomato.red.screens.search.contract.FaqSectionItem
import com.application.zomato.red.screens.search.viewmodel.SearchActionViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * The arguments are nullable, but the companion factory always supplies both.
 */
class FaqSectionViewHolder constructor(
    binding: FaqSectionItemBinding?,
    viewModel: SearchActionViewModel?
) : ItemViewHolder<FaqSectionItem, SearchActionViewModel>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup, listener: SearchActionViewModel.ItemSelectionListener?): FaqSectionViewHolder {
            // attachToRoot is false, so parent lends its layout parameters without receiving the
            // inflated view.
            val binding = FaqSectionItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.faq_section_item, parent, false)
            )
            val viewModel = SearchActionViewModel(listener)
            // The layout variable set through setItem receives the view model, not a
            // FaqSectionItem.
            binding.setItem(viewModel)
            // The binding and the holder share this one view model instance.
            return FaqSectionViewHolder(binding, viewModel)
        }
    }
}
