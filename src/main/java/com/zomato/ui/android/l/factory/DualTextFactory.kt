/*
 * Creates holders for DualDataItem rows by inflating item_dual_text, binding it through
 * DualTextBinding and attaching a new IconTextViewModel; the 13 passed to the delegate is the
 * number DualDataItemImpl.getType() returns.
 */
package com.zomato.ui.android.l.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.android.R
import com.zomato.ui.android.binding.DualTextBinding
import com.zomato.ui.android.l.item.DualDataItem
import com.zomato.ui.android.snippet.viewmodel.IconTextViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class DualTextFactory : BindingAdapterDelegate<DualDataItem, ItemViewHolder<DualDataItem, IconTextViewModel>>(13) {

    override fun createViewHolder(group: ViewGroup?): ItemViewHolder<DualDataItem, IconTextViewModel> {
        val view = LayoutInflater.from(group?.context).inflate(R.layout.item_dual_text, group, false)
        val viewModel = IconTextViewModel()
        // bind() works on the view that was already inflated and does not inflate it again.
        val binding = DualTextBinding.bind(view)

        binding.setViewModel(viewModel)
        return ItemViewHolder(binding, viewModel)

    }
}
