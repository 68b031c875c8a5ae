package com.application.zomato.user.profile.beenthere

import android.arch.paging.PagedList
import android.view.ViewGroup
import com.application.zomato.tabbed.goout.GoOutAdapter
import com.application.zomato.user.profile.beenthere.item.BeenThereViewHolder
import com.application.zomato.user.profile.beenthere.item.BeenThereViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter
import com.zomato.ui.android.overlay.NitroOverlayViewHolder

class BeenThereAdapter(private val interactionListener: BeenThereViewModel.InteractionListener) : GoOutAdapter<BaseItemAdapter.ContentItem>() {
    /**
     * The paging settings this list asks for. GoOutAdapter holds none, and the pages are built by
     * BeenThereDataSource (PagedListProvider's own config), so nothing reads them yet.
     */
    private val pagingConfig = PagedList.Config.Builder()

    private fun getPagingConfig() = pagingConfig

    init {
        // Paging prefetch distance of 3 items for this list.
        getPagingConfig().setPrefetchDistance(3)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *> {
        // 1021 matches BeenThereItem.type and 1015 is the overlay item. Any other view type goes
        // to the GoOutAdapter handling below.
        when (viewType) {
            // been-there restaurant item
            1021 -> return BeenThereViewHolder.create(parent, interactionListener)

            // overlay item
            1015 -> return NitroOverlayViewHolder(parent.context)
        }
        return super.createItemViewHolder(parent, viewType)
    }
}
