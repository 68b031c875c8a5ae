/*
 * Creates holders for TextButtonItem rows: it inflates item_ztextbutton, binds a new
 * SelectableViewModel carrying the shared click listener through ItemZTextButtonBinding, and
 * returns both in an ItemViewHolder. Its delegate number 6 equals TextButtonItem's default
 * viewType.
 */
package com.zomato.ui.android.l.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.android.R
import com.zomato.ui.android.binding.ItemZTextButtonBinding
import com.zomato.ui.android.l.item.TextButtonItem
import com.zomato.ui.android.snippet.viewmodel.SelectableViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class TextButtonFactory(private val listener: SelectableViewModel.ItemClickListener) : BindingAdapterDelegate<TextButtonItem, ItemViewHolder<TextButtonItem, SelectableViewModel>>(6) {

    override fun createViewHolder(group: ViewGroup?): ItemViewHolder<TextButtonItem, SelectableViewModel> {
        val view = LayoutInflater.from(group?.context).inflate(R.layout.item_ztextbutton, group, false)
        // Each holder has its own view model, but all of them share the same listener.
        val viewModel = SelectableViewModel(listener)
        val binding = ItemZTextButtonBinding.bind(view)
        binding.setViewModel(viewModel)

        return ItemViewHolder(binding, viewModel)
    }

}
