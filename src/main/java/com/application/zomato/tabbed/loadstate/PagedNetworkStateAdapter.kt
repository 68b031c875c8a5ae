/*
 * Extends a paging list adapter with an extra footer row that binds the shared overlay while a
 * load state other than LOADED is set. setNetworkState stores the state, maps it onto the
 * overlay's visibility and empty-state type, and notifies RecyclerView that the footer was
 * inserted, removed or changed. getItemCount, getItemViewType and bindViewHolder all check
 * hasFooter, so the footer is always the last position. Subclasses build holders in
 * createItemViewHolder, which gets the overlay's type as the view type for the footer.
 */
package com.application.zomato.tabbed.loadstate

import android.arch.paging.PagedListAdapter
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.commons.network.LoadState
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.zdatakit.interfaces.ClickHandler

/**
 * A simple adapter implementation that shows an overlay row at the end of the list: a progress bar
 * while more items are being loaded, or an error state when loading fails.
 */
abstract class PagedNetworkStateAdapter<ITEM_TYPE: BaseItemAdapter.ContentItem> : PagedListAdapter<ITEM_TYPE, RecyclerView.ViewHolder>(BaseItemAdapter.DiffCallback<ITEM_TYPE>()) {

    /**
     * Stays null until the first setNetworkState call on a non-empty list, and null means no
     * footer.
     */
    private var networkState: LoadState? = null
    protected val overlay = NitroOverlayData()
    /**
     * Read once at construction and used as the footer's view type, so an item whose type equals
     * it cannot be told apart from the footer in createHolder.
     */
    private val viewType = overlay.type

    /**
     * Made public, and delegates to getItemAt, so an out-of-range lookup returns null rather than
     * throwing.
     */
    public override fun getItem(position: Int) = getItemAt(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as ItemViewHolder<*, *>, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType) as RecyclerView.ViewHolder
    }

    open fun createHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *> {
        return createItemViewHolder(parent, viewType)
    }

    open fun bindViewHolder(holder: ItemViewHolder<*, *>, position: Int) {
        // The footer position binds the overlay, and every other position binds its item, which
        // may be null.
        @Suppress("UNCHECKED_CAST")
        (holder as ItemViewHolder<Any?, *>).setItem(if (isFooterPosition(position)) overlay else getItemAt(position))
    }

    protected open fun getItemAt(position: Int): ITEM_TYPE? {
        // If the lookup throws IndexOutOfBoundsException, null is returned.
        return try {
            super.getItem(position)
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (isFooterPosition(position)) {
            return viewType
        }
        // Null items fall back to type 0.
        var type = 0
        try {
            val item = getItemAt(position)
            if (item != null) {
                type = item.type
            }
        } catch (e: IndexOutOfBoundsException) {
            type = 0
        }

        return type
    }

    fun setNetworkState(newNetworkState: LoadState) {
        val items = currentList
        // When no items have loaded, the call is ignored and the previous state is kept, so an
        // empty list never shows the footer.
        if (items == null || items.size == 0) {
            return
        }
        val previousState = this.networkState
        val previousExtraRow = hasFooter()
        this.networkState = newNetworkState
        updateFooterState()
        val hasExtraRow = hasFooter()
        // For example, with 20 items, LOADING to LOADED removes the footer; itemCount is now 20,
        // which is the old footer index. LOADED to LOADING makes itemCount 21, so the new footer
        // is inserted at 20.
        if (previousExtraRow != hasExtraRow) {
            if (previousExtraRow) {
                notifyItemRemoved(itemCount)
            } else {
                notifyItemInserted(itemCount - 1)
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    fun setRetryListener(retryListener: ClickHandler) {
        overlay.setRefreshListener(retryListener)
    }

    private fun hasFooter(): Boolean {
        return networkState != null && networkState != LoadState.LOADED
    }

    private fun isFooterPosition(position: Int): Boolean {
        return hasFooter() && position == itemCount - 1
    }

    private fun updateFooterState() {
        // PARTIAL_LOAD leaves the overlay untouched, even though hasFooter is true for it.
        val state = networkState ?: return
        when (state) {
            // State 2 is used for loading, 1 for errors and 0 for loaded content; the empty-state
            // type picks the kind of error.
            LoadState.LOADING -> overlay.setVisibilityState(2)
            LoadState.LOADED -> overlay.setVisibilityState(0)
            LoadState.FAILED -> {
                overlay.setVisibilityState(1)
                overlay.setEmptyStateType(1)
            }
            LoadState.INTERNET_NOT_AVBL -> {
                overlay.setVisibilityState(1)
                overlay.setEmptyStateType(0)
            }
            LoadState.NO_CONTENT -> {
                overlay.setVisibilityState(1)
                overlay.setEmptyStateType(2)
            }
            LoadState.PARTIAL_LOAD -> {
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra position is added for the footer.
        return super.getItemCount() + if (hasFooter()) 1 else 0
    }

    protected abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *>
}
