/*
 * Builds the view holders for the interstitial list, with the four view type constants mapping to
 * ad header, restaurant card, suggestion rail and separator rows. Each create method inflates its
 * layout, creates a fresh view model, sets it on the binding and wraps binding and model together
 * in a holder. The listener passed to the adapter is handed only to the suggestion rail models.
 */
package com.application.zomato.search.interstitial.ui

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.ItemSearchSuggestionAdHeaderBinding
import com.application.zomato.databinding.SearchRestaurantBinding2
import com.application.zomato.databinding.SearchSuggestionRailItemBinding
import com.application.zomato.databinding.SeparatorItemBinding
import com.application.zomato.tablebooking.view.TableFinderViewHolder
import com.application.zomato.listing.viewmodel.RestaurantSnippetViewModel
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionTextViewModel
import com.application.zomato.user.profile.viewModel.SummaryViewModel
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable
import com.zomato.ui.android.mvvm.view.ListItem

class SearchInterstitialAdapter(
    val listener: Listener?
) : ItemAdapter<ListItem>() {

    companion object {
        /**
         * View type codes for list items; getViewHolderByType handles each of these, and any other
         * code gets no holder.
         */
        const val TYPE_AD_HEADER = 100
        const val TYPE_RESTAURANT = 101
        const val TYPE_SUGGESTION_RAIL = 102
        const val TYPE_API_SEPARATOR = 103
    }

    /**
     * Combines the restaurant action and suggestion card callbacks into one type for the host to
     * implement.
     */
    interface Listener : RestaurantSnippetViewModel.RestaurantActionListener,
        SuggestionCardViewModel.SuggestionCardListener

    override fun getViewHolderByType(parent: ViewGroup?, viewType: Int): ItemViewHolder<*, *>? {
        val viewHolder: ItemViewHolder<*, *>?
        when (viewType) {
            TYPE_AD_HEADER -> {
                viewHolder = createAdHeaderViewHolder(parent)
            }
            TYPE_RESTAURANT -> {
                // The restaurant holder is a TableFinderViewHolder and is cast up to the common
                // ItemViewHolder return type.
                viewHolder = createRestaurantViewHolder(parent) as ItemViewHolder<*, *>
            }
            TYPE_SUGGESTION_RAIL -> {
                viewHolder = createSuggestionViewHolder(parent)
            }
            TYPE_API_SEPARATOR -> {
                viewHolder = createSeparatorViewHolder(parent)
            }
            else -> {
                // An unknown view type returns null rather than throwing.
                viewHolder = null
            }
        }
        return viewHolder
    }

    private fun createRestaurantViewHolder(parent: ViewGroup?): TableFinderViewHolder {
        val itemView =
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.layout_search_restaurant, parent, false)
        val binding = SearchRestaurantBinding2.bind(itemView)
        val restaurantSnippetViewModel = RestaurantSnippetViewModel()
        // An anonymous subclass with no overrides is built from the binding and the new view
        // model. That same model is then set on the binding, so the layout and the holder share
        // one instance.
        val holder = object : TableFinderViewHolder(itemView, binding, restaurantSnippetViewModel) {
        }
        binding.setViewModel(restaurantSnippetViewModel)
        return holder
    }

    private fun createSeparatorViewHolder(parent: ViewGroup?): ItemViewHolder<*, *> {
        val itemView =
            LayoutInflater.from(parent?.context).inflate(R.layout.item_seperator, parent, false)
        val binding =
            SeparatorItemBinding.bind(itemView)
        // The separator row is bound to a SummaryViewModel, and that same model is passed to the
        // holder as its bindable.
        val separatorViewModel = SummaryViewModel()
        binding.setViewModel(separatorViewModel)
        return ItemViewHolder<Any?, ItemBindable<*>>(binding, separatorViewModel)
    }

    private fun createSuggestionViewHolder(parent: ViewGroup?): ItemViewHolder<*, *> {
        val binding = SearchSuggestionRailItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        // Since Listener extends SuggestionCardListener, this safe cast gives null only when the
        // adapter was built without a listener.
        val suggestionCardViewModel =
            SuggestionCardViewModel(listener as? SuggestionCardViewModel.SuggestionCardListener)
        binding.setViewModel(suggestionCardViewModel)
        // Only the bottom edge gets padding, taken from nitro_vertical_padding_20.
        binding.root.setPadding(0, 0, 0, ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_20))

        return ItemViewHolder<Any?, ItemBindable<*>>(binding, suggestionCardViewModel)
    }

    private fun createAdHeaderViewHolder(parent: ViewGroup?): ItemViewHolder<*, *> {
        val binding = DataBindingUtil.inflate<ItemSearchSuggestionAdHeaderBinding>(
            LayoutInflater.from(parent?.context),
            R.layout.item_search_suggestion_ad_header,
            parent,
            false
        )
        // The header's text model is created with null and read back through getItem as the
        // holder's bindable, so binding and holder share it. All four sides get the same side
        // padding.
        binding.setItem(SuggestionTextViewModel(null))
        val spacing = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)
        binding.root.setPadding(spacing, spacing, spacing, spacing)
        return ItemViewHolder<Any?, ItemBindable<*>>(binding, binding.getItem())
    }
}
