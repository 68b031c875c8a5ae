/*
 * Extends the paged network-state adapter with an optional branding footer that sits after all
 * content rows. showBrandingFooter stores a TextItem and turns hasFooter on. After that,
 * getItemCount adds one slot, getItemViewType reports FOOTER_TYPE for that last slot,
 * createItemViewHolder inflates the footer binding and bindViewHolder hands it the stored item.
 * Every other position falls through to the superclass, and footer link taps go to the optional
 * listener given at construction.
 */
package com.application.zomato.tabbed.goout

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.tabbed.loadstate.PagedNetworkStateAdapter
import com.zomato.ui.android.binding.ItemHomeFooterBinding
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter.ContentItem
import com.zomato.ui.android.text.items.TextItem
import com.zomato.ui.android.text.viewmodels.TextViewModel

open class GoOutAdapter<ITEM_TYPE : ContentItem> : PagedNetworkStateAdapter<ITEM_TYPE> {

    /**
     * Receives footer link taps; when null, taps in the footer do nothing.
     */
    private val interaction: TextViewModel.LinkListener?

    private var hasFooter = false
    /**
     * Set only by showBrandingFooter, together with hasFooter; both must hold for the last slot to
     * be treated as the footer.
     */
    private var footerItem: TextItem? = null

    constructor(interaction: TextViewModel.LinkListener? = null) {
        this.interaction = interaction
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException for any holder that is not an ItemViewHolder, so
        // every holder this adapter or a subclass creates must be one.
        val itemViewHolder: ItemViewHolder<*, *> = holder as ItemViewHolder<*, *>
        bindViewHolder(itemViewHolder, position)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *> {
        return if (viewType == FOOTER_TYPE) {
            createFooterViewHolder(parent)
        } else {
            // Unknown view types get an empty placeholder view
            ItemViewHolder<Any, ItemBindable<*>>(View(parent.context), null, null)
        }
    }

    private fun createFooterViewHolder(group: ViewGroup): ItemViewHolder<*, *> {
        val binding: ItemHomeFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.item_home_footer, group, false)
        val viewModel = TextViewModel(object : TextViewModel.LinkListener {
            override fun onLinkClick(link: String?) {
                interaction?.onLinkClick(link)
            }
        })
        binding.data = viewModel
        return ItemViewHolder<TextItem, TextViewModel>(binding, binding.data)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(holder: ItemViewHolder<*, *>, position: Int) {
        if (footerItem != null) {
            // itemCount here is the overridden count that includes the footer, so with 10 content
            // items the footer is position 10.
            if (hasFooter && position == itemCount - 1) {
                val typedHolder = holder as ItemViewHolder<TextItem, TextViewModel?>
                // The !! is needed because footerItem is a mutable property and cannot be
                // smart-cast after the null check.
                typedHolder.setItem(footerItem!!)
            } else {
                super.bindViewHolder(holder, position)
            }
        } else {
            super.bindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (footerItem != null) {
            if (hasFooter && position == itemCount - 1) {
                FOOTER_TYPE
            } else {
                super.getItemViewType(position)
            }
        } else {
            super.getItemViewType(position)
        }
    }

    // The footer, once shown, is an extra last item
    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasFooter) 1 else 0
    }

    fun showBrandingFooter(title: String? = null, colorHex: String? = null, iconUrl: String? = null, animate: Boolean = true) {
        val hadFooter = hasFooter
        hasFooter = true
        footerItem = TextItem(title, colorHex, iconUrl, animate)
        // hasFooter is already true, so itemCount includes the footer. With 10 content items
        // itemCount is 11 and the insert is reported at 10; a footer already shown is changed there.
        if (hadFooter) notifyItemChanged(itemCount - 1) else notifyItemInserted(itemCount - 1)
    }

    companion object {
        /**
         * The footer is recognized only by this value in createItemViewHolder, so subclasses must
         * use other values for their content view types.
         */
        private const val FOOTER_TYPE = 999
    }
}
