/*
 * Builds view holders for NitroTableCellItem rows: each call inflates a ZActionViewBinding, gives
 * it a new NitroTableCellViewModel that holds the shared listener, and pairs the binding and view
 * model in an ItemViewHolder.
 */
package com.zomato.ui.android.l.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.android.binding.ZActionViewBinding
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.nitro.tablecell.NitroTableCellItem
import com.zomato.ui.android.nitro.tablecell.NitroTableCellViewModel
import com.zomato.ui.android.nitro.tablecell.NitroTableCellViewModel.TableCellClickListener

class BindingFactory(private val listener:TableCellClickListener?) : BindingAdapterDelegate<NitroTableCellItem, ItemViewHolder<NitroTableCellItem, NitroTableCellViewModel>>(9) {
    override fun createViewHolder(group: ViewGroup?): ItemViewHolder<NitroTableCellItem, NitroTableCellViewModel> {
        val binding = ZActionViewBinding.inflate(LayoutInflater.from(group?.context), group, false)
        // Each holder gets its own view model, but all of them share the one listener, and that
        // listener may be null.
        val viewModel = NitroTableCellViewModel(listener)
        binding.setData(viewModel)
        return ItemViewHolder(binding, viewModel)
    }

}
