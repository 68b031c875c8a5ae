/*
 * Creates holders for SpacingItem rows by inflating item_uv_separator and attaching a new
 * SpacingViewModel through SeparatorBinding; its delegate number 3 equals SpacingItem.getType().
 */
package com.zomato.ui.android.l.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.android.R
import com.zomato.ui.android.binding.SeparatorBinding
import com.zomato.ui.android.l.item.SpacingItem
import com.zomato.ui.android.snippet.viewmodel.SpacingViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class SeparatorFactory : BindingAdapterDelegate<SpacingItem, ItemViewHolder<SpacingItem, SpacingViewModel>>(3) {

    override fun createViewHolder(group: ViewGroup?): ItemViewHolder<SpacingItem, SpacingViewModel> {
        val view = LayoutInflater.from(group?.context).inflate(R.layout.item_uv_separator, group, false)
        // No SpacingItem values are applied here; creation only connects the view model to the
        // binding.
        val viewModel = SpacingViewModel()
        val binding = SeparatorBinding.bind(view)
        binding.setViewModel(viewModel)

        return ItemViewHolder(binding, viewModel)
    }

}
