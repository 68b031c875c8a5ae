/*
 * Builds a list-item holder for a PlanHeaderItem: it inflates the plan header layout and binds it
 * to a new SearchTitleViewModel.
 */
package com.application.zomato.red.screens.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.ItemPlanHeaderBinding
import com.application.zomato.red.screens.search.contract.PlanHeaderItem
import com.application.zomato.red.screens.search.viewmodel.SearchTitleViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * Both arguments are nullable, but the factory never passes null.
 */
class PlanHeaderViewHolder constructor(
    binding: ItemPlanHeaderBinding?,
    viewModel: SearchTitleViewModel?
) : ItemViewHolder<PlanHeaderItem, SearchTitleViewModel>(binding, viewModel) {

    companion object {
        /**
         * No listener is taken, since the view model is built with no arguments.
         */
        fun create(parent: ViewGroup): PlanHeaderViewHolder {
            // attachToRoot false means the view gets parent's layout parameters without being
            // added to it.
            val binding = ItemPlanHeaderBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_plan_header, parent, false)
            )
            val viewModel = SearchTitleViewModel()
            binding.setViewModel(viewModel)
            // The holder is built with the same view model set on the binding.
            return PlanHeaderViewHolder(binding, viewModel)
        }
    }
}
