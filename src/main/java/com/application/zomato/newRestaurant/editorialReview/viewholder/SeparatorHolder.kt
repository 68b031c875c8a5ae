/*
 * Builds the holder for separator rows from the section-header-with-image layout, paired with a
 * new ReviewItemViewModel and typed to EditorialReviewItem.
 */
package com.application.zomato.newRestaurant.editorialReview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.SectionHeaderWithImageBinding
import com.application.zomato.newRestaurant.editorialReview.model.EditorialReviewItem
import com.application.zomato.newRestaurant.editorialReview.presenter.ReviewItemViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class SeparatorHolder(binding: SectionHeaderWithImageBinding, viewModel: ReviewItemViewModel): ItemViewHolder<EditorialReviewItem, ReviewItemViewModel>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup): SeparatorHolder {
            // This view is inflated without a parent, unlike the other holders here, so its root
            // gets no parent-based layout params at inflation.
            val binding = SectionHeaderWithImageBinding.inflate(LayoutInflater.from(parent.context))
            val viewModel = ReviewItemViewModel()
            binding.setViewModel(viewModel)
            return SeparatorHolder(binding, viewModel)
        }
    }
}
