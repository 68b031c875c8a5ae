/*
 * Builds a list-item holder for a VerticalPlanItem: it inflates the vertical plan layout and binds
 * it to a new SearchOptionsViewModel that holds the caller's option choice listener.
 */
package com.application.zomato.red.screens.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.ItemVerticalPlanBinding
import com.application.zomato.red.screens.search.contract.VerticalPlanItem
import com.application.zomato.red.screens.search.viewmodel.SearchOptionsViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * The nullable arguments are always filled by the companion factory.
 */
class VerticalPlanViewHolder constructor(
    binding: ItemVerticalPlanBinding?,
    viewModel: SearchOptionsViewModel?
) : ItemViewHolder<VerticalPlanItem, SearchOptionsViewModel>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup, listener: SearchOptionsViewModel.OptionChoiceListener?): VerticalPlanViewHolder {
            // attachToRoot false: the view uses parent's layout parameters but is not added to
            // parent here.
            val binding = ItemVerticalPlanBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_vertical_plan, parent, false)
            )
            // The listener, which may be null, is stored in the view model as given.
            val viewModel = SearchOptionsViewModel(listener)
            binding.setViewModel(viewModel)
            // The same view model is shared by the binding and the holder.
            return VerticalPlanViewHolder(binding, viewModel)
        }
    }
}
