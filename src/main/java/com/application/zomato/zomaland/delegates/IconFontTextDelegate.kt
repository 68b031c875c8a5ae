/*
 * Builds view holders for IconFontTextItem rows. It inflates item_iconfont_textview, wraps it in a
 * data binding and attaches a fresh TextItemVM built from the shared ResourceProvider.
 */
package com.application.zomato.zomaland.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.databinding.ItemIconFontTextViewBinding
import com.application.zomato.zomaland.items.IconFontTextItem
import com.application.zomato.zomaland.viewmodel.TextItemVM
import com.zomato.commons.resources.ResourceProvider
import com.zomato.ui.android.l.factory.BindingAdapterDelegate
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class IconFontTextDelegate(private val resourceManager: ResourceProvider): BindingAdapterDelegate<IconFontTextItem, ItemViewHolder<IconFontTextItem, TextItemVM>>(1002) {
    override fun createViewHolder(parent: ViewGroup?): ItemViewHolder<IconFontTextItem, TextItemVM> {


        // attachToRoot is false, so the row gets the parent's layout params but is not added to
        // the parent here.
        val view = LayoutInflater.from(parent?.context).inflate(
            R.layout.item_iconfont_textview,
            parent, false
        )

        val viewModel = TextItemVM(resourceManager)
        val binding = ItemIconFontTextViewBinding.bind(view)

        // Each holder owns a separate TextItemVM, so state set on one row's view model stays with
        // that row.
        binding.setViewModel(viewModel)
        return ItemViewHolder(binding, viewModel)
    }

}
