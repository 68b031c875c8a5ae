/*
 * Builds a list-item holder typed on SearchItem: it inflates the suspended plan section layout and
 * binds it to a new SearchHeaderViewModel carrying the caller's search header listener.
 */
package com.application.zomato.red.screens.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.SuspendedPlanSectionBinding
import com.application.zomato.red.screens.search.contract.SearchItem
import com.application.zomato.red.screens.search.viewmodel.SearchHeaderViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * Both nullable arguments are always non-null when built through create.
 */
class SuspendedPlanSectionViewHolder constructor(
    binding: SuspendedPlanSectionBinding?,
    viewModel: SearchHeaderViewModel?
) : ItemViewHolder<SearchItem, SearchHeaderViewModel>(binding, viewModel) {

    companion object {
        /**
         * The listener may be null and is passed through without checks.
         */
        fun create(parent: ViewGroup, listener: SearchHeaderViewModel.SearchHeaderListener?): SuspendedPlanSectionViewHolder {
            // Inflated with attachToRoot false, so parent gives layout parameters only and does
            // not receive the view.
            val binding = SuspendedPlanSectionBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_suspended_plan_section, parent, false)
            )
            val viewModel = SearchHeaderViewModel(listener)
            binding.setViewModel(viewModel)
            // The binding and the returned holder share one view model.
            return SuspendedPlanSectionViewHolder(binding, viewModel)
        }
    }
}
