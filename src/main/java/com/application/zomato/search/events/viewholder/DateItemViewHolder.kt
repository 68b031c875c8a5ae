/*
 * Follows the same pattern for DateItem: it inflates the date picker layout, wraps the optional
 * click callback in a price view model, binds it and returns a holder of both.
 */
package com.application.zomato.search.events.viewholder

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.DatePickerItemBinding
import com.application.zomato.search.events.model.DateItem
import com.application.zomato.search.events.presenter.EventPriceViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * The constructor accepts any ViewDataBinding, although create always passes a date picker
 * binding.
 */
class DateItemViewHolder(
        binding: ViewDataBinding,
        viewModel: EventPriceViewModel
) : ItemViewHolder<DateItem, EventPriceViewModel>(binding, viewModel) {
    companion object {
        fun create(parent: ViewGroup, clickCallback: EventPriceViewModel.ClickCallback?)
                : DateItemViewHolder{
            val binding = DatePickerItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            val viewModel = EventPriceViewModel(clickCallback)
            // The model is set on the layout before the holder exists, so the layout and the
            // holder share the same view model instance.
            binding.setViewModel(viewModel)
            return DateItemViewHolder(binding, viewModel)
        }
    }
}
