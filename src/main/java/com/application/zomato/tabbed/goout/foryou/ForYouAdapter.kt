/*
 * Creates the view holders for the For You feed: it handles three view types itself and passes
 * every other type to GoOutAdapter. Horizontal list rows get a snap helper and one
 * RecycledViewPool shared by all of them, so views scrolled out of one row can be reused by
 * another. Clicks from the header row and from the horizontal lists go to the single
 * ForYouAdapterListener given to the constructor, and are dropped when that listener is null.
 */
package com.application.zomato.tabbed.goout.foryou

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.ItemHomeRecommentdationHeaderBinding
import com.application.zomato.newRestaurant.viewmodel.ListAdapterViewModel
import com.application.zomato.newRestaurant.viewmodel.RestaurantClickViewModel
import com.application.zomato.nitro.home.cardviewmodels.BankOfferViewModel
import com.application.zomato.nitro.home.cardviewmodels.HeaderViewModel
import com.application.zomato.tabbed.goout.GoOutAdapter
import com.library.zomato.ordering.nitro.home.StartSnapHelper
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.BrandItemVM
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.binding.ItemHorizontalRvListBinding
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.HorizontalListViewHolder
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable
import com.zomato.ui.android.overlay.NitroOverlayViewHolder
import com.zomato.ui.android.text.viewmodels.TextViewModel

class ForYouAdapter(val interaction: ForYouAdapterListener?) : GoOutAdapter<BaseItemAdapter.ContentItem>(interaction) {

    /**
     * One pool per adapter, handed to every horizontal RecyclerView made by
     * createHorizontalListViewHolder.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    init {
        overlay.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_color_home_grid))
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *> {
        return when (viewType) {
            // 116 is the same number ForYouDataFetcher passes when it builds each card's
            // HomeSnippetList.
            116 -> createHorizontalListViewHolder(parent)
            117 -> createFooterViewHolder(parent)
            1015 -> NitroOverlayViewHolder(parent.context)
            else -> super.createItemViewHolder(parent, viewType)
        }
    }

    private fun createFooterViewHolder(parent: ViewGroup): ItemViewHolder<*, *> {
        val binding = DataBindingUtil.inflate<ItemHomeRecommentdationHeaderBinding>(LayoutInflater.from(parent.context),
                R.layout.item_home_recommentdation_header,
                parent,
                false)
        // The header's clicks are forwarded to the adapter listener. The view model is created
        // once per holder, not once per bound item.
        binding.item = HeaderViewModel(object : HeaderViewModel.HeaderClickListener {
            override fun onHeaderClick(user: String?, link: String?) {
                val listener = interaction
                listener?.onHeaderClick(user, link)
            }

        })
        return ItemViewHolder<Any, ItemBindable<*>>(binding, binding.item as ItemBindable<*>)
    }

    private fun createHorizontalListViewHolder(parent: ViewGroup): ItemViewHolder<*, *> {
        val binding = ItemHorizontalRvListBinding.inflate(LayoutInflater.from(parent.context))
        StartSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.setRecycledViewPool(recycledViewPool)
        // The same listener that gets adapter-level clicks also handles clicks inside each
        // horizontal list.
        val viewModel = ListAdapterViewModel(interaction)
        return HorizontalListViewHolder(binding, viewModel)
    }

    /**
     * Combines the click interfaces of every row type, so one object can serve both this adapter
     * and each ListAdapterViewModel.
     */
    interface ForYouAdapterListener : RestaurantClickViewModel.ClickListener, BankOfferViewModel.BankOfferClickListener, HeaderViewModel.HeaderClickListener, BrandItemVM.BrandInteraction, TextViewModel.LinkListener, AdapterInteractionListener

}
