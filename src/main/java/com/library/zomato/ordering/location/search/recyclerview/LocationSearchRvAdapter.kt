/*
 * Builds the rows of a location search list: a search field, a no-result message, a
 * current-location row, an add-address row, section headers and location items.
 * getViewHolderByType picks a layout by view type, inflates it, pads it, creates a fresh view
 * model and binds the two together. View models that react to the user forward their events to the
 * single Interaction listener given to the constructor. The screen therefore handles typing and
 * clicks in one place.
 */
package com.library.zomato.ordering.location.search.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LocationItemAddAddressBinding
import com.library.zomato.ordering.databinding.LocationItemCurrentLocationBinding
import com.library.zomato.ordering.databinding.LocationItemErrorBinding
import com.library.zomato.ordering.databinding.LocationItemLocationBinding
import com.library.zomato.ordering.databinding.LocationItemSearchEditTextBinding
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.recyclerview.data.LocationSearchRvData
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.AddAddressItemVM
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.CurrentLocationItemVM
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.LocationItemVM
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.NitroTextViewVM
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.SearchFieldItemVM
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.binding.ItemHeaderLayoutBinding
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable
import com.zomato.ui.android.nitro.header.viewmodel.SectionHeaderViewModel
import com.zomato.ui.android.nitro.header.model.NitroItemData

class LocationSearchRvAdapter(val interactionListener: Interaction) : ItemAdapter<ListItem>() {

    /**
     * Because this same listener is handed to each search field view model, it receives query
     * changes as well as the three click events below.
     */
    interface Interaction : SearchFieldItemVM.OnSearchQueryChangeListener, AdapterInteractionListener {
        /**
         * searchQuery receives the tapped item's identifier, not text read from the search field.
         */
        fun onLocationClick(zomatoLocation: ZomatoLocation, searchQuery: String)
        fun onAddAddressClick()
        fun onDetectCurrentLocationClick()
    }

    /**
     * View types are LocationSearchRvData constants. An unknown type gets a blank View with no
     * view model, so nothing is drawn for it and no exception is thrown.
     */
    override fun getViewHolderByType(parent: ViewGroup, viewType: Int): ItemViewHolder<*, out ItemBindable<*>> {
        return when (viewType) {
            LocationSearchRvData.SEARCH_FIELD -> getSearchFieldVH(parent)
            LocationSearchRvData.NO_RESULT_MSG -> getErrorTextVH(parent)
            LocationSearchRvData.CURRENT_LOCATION -> getCurrentLocationVH(parent)
            LocationSearchRvData.ADD_ADDRESS -> getAddAddressFieldVH(parent)
            LocationSearchRvData.SECTION_HEADER -> getSectionHeaderVH(parent)
            LocationSearchRvData.LOCATION_ITEM -> getLocationItemVH(parent)
            else -> ItemViewHolder<Any, ItemBindable<*>>(View(parent.context), null)
        }
    }

    /**
     * Replaces the whole backing list at once and keeps the order and any duplicates of newItems
     * as given.
     */
    override fun setItems(newItems: List<out ListItem>) {
        items.clear()
        items.addAll(newItems)
    }

    private fun getSearchFieldVH(parent: ViewGroup): ItemViewHolder<*, *> {
        var layoutInflater = LayoutInflater.from(parent.context)
        var view = layoutInflater.inflate(R.layout.location_item_search_edit_text, parent, false)
        // The search field and error rows get a small bottom padding, while every other row has
        // side padding only.
        view.setPadding(sidePadding, 0, sidePadding, bitSmallPadding)
        // Each new search field holder reports its query changes to the one shared listener.
        val viewModel = SearchFieldItemVM()
            .also { it.setOnSearchQueryChangeListener(interactionListener) }
        return ItemViewHolder<Any, ItemBindable<*>>(
            LocationItemSearchEditTextBinding.bind(view).also { it.data = viewModel },
            viewModel
        )
    }

    private fun getAddAddressFieldVH(parent: ViewGroup): ItemViewHolder<*, *> {
        var layoutInflater = LayoutInflater.from(parent.context)
        var view = layoutInflater.inflate(R.layout.location_item_add_address, parent, false)
        view.setPadding(sidePadding, 0, sidePadding, 0)
        // The click only calls back, and the add-address flow itself belongs to the listener.
        val viewModel = AddAddressItemVM(View.OnClickListener { interactionListener.onAddAddressClick() })
        return ItemViewHolder<Any, ItemBindable<*>>(
            LocationItemAddAddressBinding.bind(view).also { it.viewmodel = viewModel },
            viewModel
        )
    }

    private fun getCurrentLocationVH(parent: ViewGroup): ItemViewHolder<*, *> {
        var layoutInflater = LayoutInflater.from(parent.context)
        var view = layoutInflater.inflate(R.layout.location_item_current_location, parent, false)
        view.setPadding(sidePadding, 0, sidePadding, 0)
        val viewModel = CurrentLocationItemVM(View.OnClickListener { interactionListener.onDetectCurrentLocationClick() })
        return ItemViewHolder<Any, ItemBindable<*>>(
            LocationItemCurrentLocationBinding.bind(view).also { it.viewmodel = viewModel },
            viewModel
        )
    }

    private fun getSectionHeaderVH(parent: ViewGroup): ItemViewHolder<*, out ItemBindable<*>>  {
        var layoutInflater = LayoutInflater.from(parent.context)
        var view = layoutInflater.inflate(R.layout.item_header_layout, parent, false)
        view.setPadding(sidePadding, 0, sidePadding, 0)
        // A header view model gets no listener, so headers only display data.
        val viewModel = SectionHeaderViewModel<NitroItemData>()
        return ItemViewHolder<Any, ItemBindable<*>>(
            ItemHeaderLayoutBinding.bind(view).also { it.setData(viewModel) },
            viewModel
        )
    }

    private fun getLocationItemVH(parent: ViewGroup): ItemViewHolder<*, out ItemBindable<*>>  {
        var layoutInflater = LayoutInflater.from(parent.context)
        var view = layoutInflater.inflate(R.layout.location_item_location, parent, false)
        view.setPadding(sidePadding, 0, sidePadding, 0)
        val viewModel = LocationItemVM()
            .also { locationItemVM ->
                locationItemVM.setOnLocationItemClickListener(View.OnClickListener {
                    // Data is read at click time, so the holder reports the item last bound to it,
                    // not the one present when it was created.
                    locationItemVM.data.let { data ->
                        if (data.getZomatoLocation() != null && data.getIdentifier() != null) {
                            interactionListener.onLocationClick(data.getZomatoLocation()!!, data.getIdentifier()!!)
                        }
                    }
                })
            }

        return ItemViewHolder<Any, ItemBindable<*>>(
            LocationItemLocationBinding.bind(view).also { it.viewmodel = viewModel },
            viewModel
        )
    }

    private fun getErrorTextVH(parent: ViewGroup): ItemViewHolder<*, out ItemBindable<*>> {
        var layoutInflater = LayoutInflater.from(parent.context)
        var view = layoutInflater.inflate(R.layout.location_item_error, parent, false)
        view.setPadding(sidePadding, 0, sidePadding, bitSmallPadding)
        // The no-result message is bound with no click handling.
        val viewModel = NitroTextViewVM()
        return ItemViewHolder<Any, ItemBindable<*>>(
            LocationItemErrorBinding.bind(view).also { it.data = viewModel },
            viewModel
        )
    }

    /**
     * Each read fetches the dimension again with nothing cached, so every padded holder calls
     * ResourceUtils at least twice for its side padding.
     */
    private val sidePadding: Int
        get() = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)

    private val bitSmallPadding: Int
        get() = ResourceUtils.getDimensionOffset(R.dimen.padding_bit_small)
}
