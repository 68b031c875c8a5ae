/*
 * Builds a list-item holder for a PlanTutorialItem: it inflates the plan tutorial layout and binds
 * it to a new SearchHintViewModel.
 */
package com.application.zomato.red.screens.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.ItemPlanTutorialBinding
import com.application.zomato.red.screens.search.contract.PlanTutorialItem
import com.application.zomato.red.screens.search.viewmodel.SearchHintViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * Nullable by type, but create always passes the objects it just built.
 */
class PlanTutorialViewHolder constructor(
    binding: ItemPlanTutorialBinding?,
    viewModel: SearchHintViewModel?
) : ItemViewHolder<PlanTutorialItem, SearchHintViewModel>(binding, viewModel) {

    companion object {
        /**
         * No listener parameter; the view model is created with no arguments.
         */
        fun create(parent: ViewGroup): PlanTutorialViewHolder {
            // attachToRoot false keeps the inflated view out of parent while using its layout
            // parameters.
            val binding = ItemPlanTutorialBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_plan_tutorial, parent, false)
            )
            val viewModel = SearchHintViewModel()
            binding.setViewModel(viewModel)
            // The holder receives the view model already set on the binding, so both share it.
            return PlanTutorialViewHolder(binding, viewModel)
        }
    }
}
