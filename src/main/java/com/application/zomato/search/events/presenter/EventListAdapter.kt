/*
 * Maps the integer view types used by the event list to view holders, handing each holder the host
 * cast to the listener interface it needs. A host lacking that interface yields a null listener
 * rather than an error. updateList compares the new rows against the current ones, position by
 * position, to choose between replacing everything and appending only the tail. EventListHost
 * gathers every listener interface so that one object can serve all holder types.
 */
package com.application.zomato.search.events.presenter

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.ButtonViewModel
import com.application.zomato.newRestaurant.viewmodel.ListAdapterViewModel
import com.application.zomato.search.events.viewholder.AdsItemViewHolder
import com.application.zomato.search.events.viewholder.DateItemViewHolder
import com.application.zomato.user.profile.viewholder.OverlayViewHolder2
import com.library.zomato.ordering.nitro.home.StartSnapHelper
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.RecyclerView.SpacingItemDecoration
import com.zomato.ui.android.binding.ItemHomeFooterBinding
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.view.ListItemWithId
import com.zomato.ui.android.mvvm.view.RecyclerViewHolder
import com.zomato.ui.android.text.viewmodels.TextViewModel

class EventListAdapter(private val host: AdapterInteractionListener?) : ItemAdapter<ListItem>() {

    /**
     * 127 is the category strip, 1024 an ad item, 999 the footer, 1025 the date row and 1015 an
     * overlay. Any other type returns null.
     */
    override fun getViewHolderByType(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *>? = when(viewType) {
        127 -> {
            createMosaicViewHolder(parent)
        }
        1024 -> {
            AdsItemViewHolder.create(parent, host as? EventItemViewModel.EventClickListener)
        }

        999 -> createFooterViewHolder(parent)

        1025 -> {
            DateItemViewHolder.create(
                parent,
                host as? EventPriceViewModel.ClickCallback
            )
        }

        1015 -> {
            OverlayViewHolder2.create(parent, host)
        }

        else -> null
    }

    /**
     * The nested list snaps items to their start and gets a fixed height from mosaic_list_height,
     * spacing and a grid background colour.
     */
    private fun createMosaicViewHolder(parent: ViewGroup): ItemViewHolder<*, *> {
        val vh = RecyclerViewHolder.create(parent,
            ListAdapterViewModel(host)
        )
        StartSnapHelper().attachToRecyclerView(vh.recyclerView)
        vh.recyclerView?.layoutParams?.height = ResourceUtils.getDimensionOffset(R.dimen.mosaic_list_height)
        vh.recyclerView?.addItemDecoration(SpacingItemDecoration())
        vh.recyclerView?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_color_home_grid))
        return vh
    }

    private fun createFooterViewHolder(parent: ViewGroup): ItemViewHolder<*, *> {
        // Inflated without attaching to parent, as RecyclerView adds the view itself. Links in the
        // footer text go to the host when it is a LinkListener.
        val binding = DataBindingUtil.inflate<ItemHomeFooterBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_home_footer,
            parent,
            false
        )
        binding.setData(TextViewModel(host as? TextViewModel.LinkListener))
        return ItemViewHolder<Any?, ItemBindable<*>>(binding, binding.getData())
    }

    /**
     * Each existing position must match the new row in type and id. Rows without an id fall back
     * to -1 and -2, which never match, so such a position always forces setData. Example: current
     * ids [5, 6] with equal types and new ids [5, 6, 7] appends only subList(2, 3), the row with
     * id 7.
     */
    fun updateList(newList: List<ListItem>) {
        var typeChanged = false
        items.forEachIndexed { index, item ->
            if(ListUtils.getItemAt(newList, index)?.type != (item as ListItem).type
                || ((ListUtils.getItemAt(newList, index) as? ListItemWithId)?.id ?: -1) != (((item as? ListItemWithId)?.id ?: -2))) {
                typeChanged = true
            }
        }
        if(typeChanged) {
            setData(newList)
        } else {
            addDataList(newList.subList(items.size, newList.size))
        }
    }

    /**
     * Combines the listeners for collection taps, the date row, ad clicks, footer links and
     * overlay retries, so EventListActivity2 passes itself as the host.
     */
    interface EventListHost
        : ButtonViewModel.SelectionListener,
        EventPriceViewModel.ClickCallback,
        EventItemViewModel.EventClickListener,
        TextViewModel.LinkListener,
        AdapterInteractionListener
}
