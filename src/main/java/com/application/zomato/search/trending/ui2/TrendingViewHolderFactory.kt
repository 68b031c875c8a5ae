/*
 * Creates the view holders for the trending search list. getViewHolderByType maps each integer
 * view type to a builder that inflates a layout, attaches a fresh view model and wraps both in an
 * ItemViewHolder. The single AdapterInteractionListener is cast with as? to whichever callback
 * interface each view model expects. A listener implementing TrendingInteractionListener satisfies
 * every cast, while one lacking an interface leaves that view model with a null listener, so its
 * taps do nothing. Rail holders share one RecycledViewPool owned by this factory.
 */
package com.application.zomato.search.trending.ui2

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.DisplayTagCollectionBinding
import com.application.zomato.databinding.ItemSearchSuggestionAdHeaderBinding
import com.application.zomato.databinding.ItemSearchTrendingBinding
import com.application.zomato.databinding.SeparatorItemBinding
import com.application.zomato.databinding.TrendingCardBinding
import com.application.zomato.databinding.TrendingSearchRestaurantBinding
import com.application.zomato.newRestaurant.editorialReview.viewholder.TvItemHolder
import com.application.zomato.newRestaurant.viewmodel.ListAdapterViewModel
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionTextViewModel
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.TrendingRestaurantViewModel
import com.application.zomato.user.profile.viewModel.SummaryViewModel
import com.application.zomato.user.profile.viewholder.OverlayViewHolder2
import com.library.zomato.ordering.nitro.home.StartSnapHelper
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.binding.ItemHomeFooterBinding
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.view.RecyclerViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable
import com.zomato.ui.android.text.viewmodels.TextViewModel

class TrendingViewHolderFactory(private val listener: AdapterInteractionListener?): ItemAdapter<ListItem>() {

    // Shared by all rail RecyclerViews
    private val recycledViewPool: RecyclerView.RecycledViewPool =
        RecyclerView.RecycledViewPool()

    /**
     * Each call builds a new holder and view model, and nothing is cached apart from the rail view
     * pool. Unlisted types fall to an empty View with no binding or view model, so those rows
     * render blank instead of failing.
     */
    override fun getViewHolderByType(parent: ViewGroup, viewType: Int): ItemViewHolder<*, out ItemBindable<*>> {
        return when (viewType) {
            1030 -> createSuggestionHolder(parent)
            1031 -> createAdHeaderHolder(parent)
            126 -> TvItemHolder.create(parent)
            999 -> createFooterHolder(parent)
            501 -> createSeparatorHolder(parent)
            1028 -> createTrendingCardHolder(parent)
            1027 -> createSectionHeaderHolder(parent)
            1029 -> createRailHolder(parent)
            1032 -> createTrendingListHolder(parent)
            // Receives the listener uncast, unlike the data-bound builders below.
            1015 -> OverlayViewHolder2.create(parent, listener)
            else -> ItemViewHolder<ViewDataBinding, ItemBindable<*>>(View(parent.context), null, null)
        }
    }

    private fun createTrendingListHolder(parent: ViewGroup): ItemViewHolder<*, *>{
        val binding = DisplayTagCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // If the listener does not implement ItemClickListener, the cast yields null. Every chip
        // view model later created inside TrendingListViewModel then gets null and drops taps.
        binding.setViewModel(TrendingListViewModel(listener as? TrendingItemViewModel.ItemClickListener))

        return ItemViewHolder<Any?, ItemBindable<*>>(binding, binding.getViewModel())
    }

    private fun createSuggestionHolder(parent: ViewGroup): ItemViewHolder<*, *>{
        val binding = TrendingSearchRestaurantBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        binding.setViewModel(TrendingRestaurantViewModel(listener as? TrendingRestaurantViewModel.TrendingRestaurantListener))

        return ItemViewHolder<Any?, ItemBindable<*>>(binding, binding.getViewModel())
    }

    private fun createRailHolder(parent: ViewGroup): ItemViewHolder<*, *>{
        // The rail's inner adapter model gets the raw listener, not a cast one.
        val holder = RecyclerViewHolder.create(parent, ListAdapterViewModel(listener))
        val recyclerView = holder.recyclerView
        // Setup is skipped when the holder exposes no RecyclerView, leaving it without snapping,
        // padding or the shared pool.
        if (recyclerView != null) {
            val startSnapHelper = StartSnapHelper()
            startSnapHelper.attachToRecyclerView(recyclerView)
            // Padding is zero on the left and bottom and nitro_side_padding on the top and right.
            // With clipToPadding false below, items still draw inside that padded area while
            // scrolling.
            recyclerView.setPadding(
                0,
                ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding),
                ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding),
                0
            )
            recyclerView.clipToPadding = false
            // Sharing the pool lets item views scrolled out of one rail be reused by another rail
            // from this factory instead of being inflated again.
            recyclerView.setRecycledViewPool(recycledViewPool)
        }

        return holder
    }

    private fun createAdHeaderHolder(parent: ViewGroup): ItemViewHolder<*, *>{
        val binding = DataBindingUtil.inflate<ItemSearchSuggestionAdHeaderBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_search_suggestion_ad_header,
            parent,
            false
        )

        // Ad header rows use SuggestionTextViewModel, and without a SuggestionTextListener the
        // cast gives null.
        binding.setItem(SuggestionTextViewModel(listener as? SuggestionTextViewModel.SuggestionTextListener))

        return ItemViewHolder<Any?, ItemBindable<*>>(binding, binding.getItem())

    }

    private fun createSectionHeaderHolder(parent: ViewGroup): ItemViewHolder<*, *>{
        val binding = DataBindingUtil.inflate<ItemSearchTrendingBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_search_section_header,
            parent,
            false
        )

        // See-all taps reach the listener only if it implements SectionHeaderListener.
        binding.setItem(SectionHeaderViewModel(listener as? SectionHeaderViewModel.SectionHeaderListener))

        return ItemViewHolder<Any?, ItemBindable<*>>(binding, binding.getItem())
    }

    private fun createTrendingCardHolder(parent: ViewGroup): ItemViewHolder<*, *>{
        val binding = TrendingCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Card taps reach the listener only if it implements TrendingCardListener.
        binding.setViewModel(TrendingCardViewModel(listener as? TrendingCardViewModel.TrendingCardListener))

        return ItemViewHolder<Any?, ItemBindable<*>>(binding, binding.getViewModel())
    }

    private fun createSeparatorHolder(parent: ViewGroup): ItemViewHolder<*, *>{
        // The separator layout is inflated by the LayoutInflater and then bound, rather than
        // inflated through the binding class, and it takes a SummaryViewModel as its view model.
        val binding = SeparatorItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_seperator, parent, false))

        binding.setViewModel(SummaryViewModel())

        return ItemViewHolder<Any?, ItemBindable<*>>(binding, binding.getViewModel())
    }

    private fun createFooterHolder(parent: ViewGroup): ItemViewHolder<*, *> {

        val binding = DataBindingUtil.inflate<ItemHomeFooterBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_home_footer,
            parent,
            false
        )

        // Footer text gets a LinkListener if the listener implements one, else null.
        binding.setData(TextViewModel(listener as? TextViewModel.LinkListener))

        return ItemViewHolder<Any?, ItemBindable<*>>(binding, binding.getData())
    }

    /**
     * Combines every callback interface the builders above cast to, plus SuggestionCardListener,
     * which no builder here casts to. One implementation can therefore satisfy all those casts.
     */
    interface TrendingInteractionListener:
        SuggestionTextViewModel.SuggestionTextListener,
        SuggestionCardViewModel.SuggestionCardListener,
        TrendingRestaurantViewModel.TrendingRestaurantListener,
        TrendingCardViewModel.TrendingCardListener,
        TrendingItemViewModel.ItemClickListener,
        SectionHeaderViewModel.SectionHeaderListener,
        TextViewModel.LinkListener
}
