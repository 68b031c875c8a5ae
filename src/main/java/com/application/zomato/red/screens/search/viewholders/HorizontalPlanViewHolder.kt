/*
 * Builds a list-item holder for a HorizontalPlanItem: it inflates the horizontal plan layout and
 * binds it to a new RadioOptionViewModel that carries the caller's option selection listener.
 */
package com.application.zomato.red.screens.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.HorizontalPlanItemBinding
import com.application.zomato.red.screens.search.contract.HorizontalPlanItem
import com.application.zomato.red.screens.search.viewmodel.RadioOptionViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * Nullable parameters, though create always provides both values.
 */
class HorizontalPlanViewHolder constructor(
    binding: HorizontalPlanItemBinding?,
    viewModel: RadioOptionViewModel?
) : ItemViewHolder<HorizontalPlanItem, RadioOptionViewModel>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup, listener: RadioOptionViewModel.OptionSelectionListener?): HorizontalPlanViewHolder {
            // attachToRoot false lets parent shape the layout parameters while leaving the view
            // unattached.
            val binding = HorizontalPlanItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_plan, parent, false)
            )
            val viewModel = RadioOptionViewModel(listener)
            // The binding variable is set through setItem but holds the RadioOptionViewModel.
            binding.setItem(viewModel)
            // One view model instance is shared by the binding and the returned holder.
            return HorizontalPlanViewHolder(binding, viewModel)
        }
    }
}
