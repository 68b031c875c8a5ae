/*
 * Builds a page header view holder for a list. `create` inflates the header layout, adds bottom
 * padding and wraps an empty NitroPageHeaderItem in a view model. It then connects that view model
 * to the data binding, and the holder is built from both.
 */
package com.zomato.ui.android.nitro.pageheader.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.binding.PageHeaderBinding
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel

class PageHeaderHolder2(binding: PageHeaderBinding,
                        viewModel: NitroPageHeaderViewModel) : ItemViewHolder<NitroPageHeaderItem, NitroPageHeaderViewModel>(binding, viewModel) {

    companion object {

        fun create(parent: ViewGroup): PageHeaderHolder2 {
            // attachToRoot is false because the list that owns the holder attaches the view later;
            // the parent is used only for layout params.
            val nitroPageHeaderVLayout = LayoutInflater.from(parent.context).inflate(R.layout.page_header_layout, parent, false)
            nitroPageHeaderVLayout.setPadding(0, 0, 0, ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding))
            val viewModel = NitroPageHeaderViewModel(NitroPageHeaderItem())
            val binding = PageHeaderBinding.bind(nitroPageHeaderVLayout)
            // The view model must be set on the binding before the holder is returned, or the
            // layout's expressions have no data to read.
            binding.setViewModel(viewModel)
            return PageHeaderHolder2(binding, viewModel)
        }
    }
}
