/*
 * Builds a list-item holder for a PlanStoryItem: it inflates the plan story layout and binds it to
 * a new SearchBannerViewModel.
 */
package com.application.zomato.red.screens.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.ItemPlanStoryBinding
import com.application.zomato.red.screens.search.contract.PlanStoryItem
import com.application.zomato.red.screens.search.viewmodel.SearchBannerViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * The arguments are typed nullable, yet create always supplies both.
 */
class PlanStoryViewHolder constructor(
    binding: ItemPlanStoryBinding?,
    viewModel: SearchBannerViewModel?
) : ItemViewHolder<PlanStoryItem, SearchBannerViewModel>(binding, viewModel) {

    companion object {
        /**
         * Takes only the parent, as this view model needs no listener.
         */
        fun create(parent: ViewGroup): PlanStoryViewHolder {
            // With attachToRoot false, parent provides layout parameters while the view stays
            // unattached.
            val binding = ItemPlanStoryBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_plan_story, parent, false)
            )
            val viewModel = SearchBannerViewModel()
            binding.setViewModel(viewModel)
            // The same view model instance backs both the binding and the holder.
            return PlanStoryViewHolder(binding, viewModel)
        }
    }
}
