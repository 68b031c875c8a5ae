/*
 * Builds a list-item holder for a PlanSearchItem: it inflates the plan search layout and binds it
 * to a new SearchResultViewModel that holds the caller's result click listener.
 */
package com.application.zomato.red.screens.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.ItemPlanSearchBinding
import com.application.zomato.red.screens.search.contract.PlanSearchItem
import com.application.zomato.red.screens.search.viewmodel.SearchResultViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * Nullable parameters; create always fills them with fresh objects.
 */
class PlanSearchViewHolder constructor(
    binding: ItemPlanSearchBinding?,
    viewModel: SearchResultViewModel?
) : ItemViewHolder<PlanSearchItem, SearchResultViewModel>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup, listener: SearchResultViewModel.ResultClickListener?): PlanSearchViewHolder {
            // The view is inflated with attachToRoot false, so it is not added to parent here.
            val binding = ItemPlanSearchBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_plan_search, parent, false)
            )
            // The listener, possibly null, goes straight into the view model.
            val viewModel = SearchResultViewModel(listener)
            binding.setViewModel(viewModel)
            // The binding and holder refer to one shared view model.
            return PlanSearchViewHolder(binding, viewModel)
        }
    }
}
