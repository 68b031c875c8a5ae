/*
 * Builds the holder for centre-aligned section headers. It inflates
 * layout_section_header_centre_aligned into the parent without attaching it, creates a
 * ReviewTextViewModel and sets it on the binding before returning. The holder is typed to
 * SearchSuggestion items, while its view model is a ReviewTextViewModel.
 */
package com.application.zomato.newRestaurant.editorialReview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.SectionHeaderCentreAlignedBinding
import com.application.zomato.newRestaurant.editorialReview.presenter.ReviewTextViewModel
import com.application.zomato.red.screens.search.contract.SearchSuggestion
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class SectionHeaderHolder(binding: SectionHeaderCentreAlignedBinding, viewModel: ReviewTextViewModel): ItemViewHolder<SearchSuggestion, ReviewTextViewModel>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup): SectionHeaderHolder {
            val binding = SectionHeaderCentreAlignedBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.layout_section_header_centre_aligned, parent, false))
            val viewModel = ReviewTextViewModel()
            binding.setViewModel(viewModel)
            return SectionHeaderHolder(binding, viewModel)
        }
    }
}
