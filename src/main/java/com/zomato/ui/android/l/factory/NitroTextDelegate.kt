/*
 * Creates view holders for view type 4 that show a NitroTextConfig through data binding: each
 * holder inflates item_nitrotextview and gets its own NitroTextViewModel set on the binding, and
 * the inherited bindItem hands each item to that holder.
 */
package com.zomato.ui.android.l.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.android.R
import com.zomato.ui.android.binding.NitroTextBinding
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.nitro.text.NitroTextConfig
import com.zomato.ui.android.nitro.text.NitroTextViewModel

class NitroTextDelegate : BindingAdapterDelegate<NitroTextConfig, ItemViewHolder<NitroTextConfig, NitroTextViewModel>>(4) {
    override fun createViewHolder(parent: ViewGroup?): ItemViewHolder<NitroTextConfig, NitroTextViewModel> {
        val inflater = LayoutInflater.from(parent?.context)
        // attachToRoot is false because RecyclerView adds the item view itself.
        val view = inflater.inflate(R.layout.item_nitrotextview, parent, false)
        val viewModel = NitroTextViewModel()
        val binding = NitroTextBinding.bind(view)
        binding.setViewModel(viewModel)
        return ItemViewHolder(binding, viewModel)
    }
}
