/*
 * Creates the view holders for the inner filter list and picks a layout and a view model from the
 * view type. Each of the four FilterData type constants has its own layout. Sort and quick-filter
 * rows both use FilterInnerItemViewModel, cuisine rows use FilterInnerCuisineItemViewModel and CFT
 * rows use FilterInnerCFTItemViewModel. Every view model gets the one InnerDataCallback passed to
 * the adapter, so all row events reach a single listener. Each holder pairs the generated data
 * binding with the view model set on it.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.sort

import android.view.LayoutInflater
import android.view.ViewGroup
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerCftItemBinding
import com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerCuisineItemBinding
import com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerItemBinding
import com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerQuickItemBinding
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterData
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter

class FilterInnerItemAdapter (innerDataCallback: InnerDataCallback): BaseItemAdapter<FilterInnerItemData>() {

    /**
     * Shared by every view model created below, so sort, quick, cuisine, CFT and clock events all
     * arrive at this one callback.
     */
    val innerDataCallbackListener : InnerDataCallback

    init {
        innerDataCallbackListener = innerDataCallback
    }

    override fun getViewHolderByType(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<*, *> {

        var holder:ItemViewHolder<*, *>

        // Any view type other than these four constants throws, so a new item type needs its own
        // branch here.
        if (viewType == FilterData.CUISINE_INNER_ITEM_TYPE_SORT) {
            holder = getSortFilterViewHolder(parent)
        } else if(viewType == FilterData.CUISINE_INNER_ITEM_TYPE_CUISINE){
            holder = getCuisineFilterViewHolder(parent)
        } else if(viewType == FilterData.CUISINE_INNER_ITEM_TYPE_CFT){
            holder = getCFTFilterViewHolder(parent)
        } else if(viewType == FilterData.FILTER_INNER_ITEM_TYPE_QUICK_FILTERS){
            holder = getQuickFilterViewHolder(parent)
        } else {
            throw Exception("Illegal view type")
        }

        return holder
    }

    private fun getQuickFilterViewHolder(parent: ViewGroup) : ItemViewHolder<*,*>{
        // Inflating with attachToRoot false leaves attaching the view to the RecyclerView; the
        // generated binding then wraps the inflated view.
        val  inflaterBinding = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_filter_list_dialog_filter_inner_quick_item, parent, false)
        val binding: FragmentFilterListDialogFilterInnerQuickItemBinding = FragmentFilterListDialogFilterInnerQuickItemBinding.bind(inflaterBinding)
        val filterItemViewModel = FilterInnerItemViewModel(innerDataCallbackListener)
        // The binding setter name comes from the layout's variable name; this layout uses setVm,
        // while the sort layout uses setData.
        binding.setVm(filterItemViewModel)
        return ItemViewHolder<FilterInnerItemData, FilterInnerItemViewModel>(binding, filterItemViewModel)
    }

    private fun getCFTFilterViewHolder(parent: ViewGroup) : ItemViewHolder<*,*>{
        val  inflaterBinding = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_filter_list_dialog_filter_inner_cft_item, parent, false)
        val binding: FragmentFilterListDialogFilterInnerCftItemBinding = FragmentFilterListDialogFilterInnerCftItemBinding.bind(inflaterBinding)
        val filterItemViewModel = FilterInnerCFTItemViewModel(innerDataCallbackListener)
        binding.setVm(filterItemViewModel)
        return  ItemViewHolder<FilterInnerItemData, FilterInnerCFTItemViewModel>(binding, filterItemViewModel)
    }

    private fun getSortFilterViewHolder(parent: ViewGroup): ItemViewHolder<*, *> {

        val  view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_filter_list_dialog_filter_inner_item, parent, false)
        // Sort and quick rows share this view model; its toggle listener routes each event by the
        // item's categoryType, not by layout.
        val filterItemViewModel = FilterInnerItemViewModel(innerDataCallbackListener)
        val  binding: FragmentFilterListDialogFilterInnerItemBinding = FragmentFilterListDialogFilterInnerItemBinding.bind(view)
        binding.setData(filterItemViewModel)
        return ItemViewHolder<FilterInnerItemData, FilterInnerItemViewModel>(binding,filterItemViewModel)

    }

    private fun getCuisineFilterViewHolder(parent: ViewGroup) : ItemViewHolder<*, *> {
        val  inflaterBinding = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_filter_list_dialog_filter_inner_cuisine_item, parent, false)
        val binding: FragmentFilterListDialogFilterInnerCuisineItemBinding = FragmentFilterListDialogFilterInnerCuisineItemBinding.bind(inflaterBinding)
        // Cuisine rows get their own view model, which also handles the "Open at" time row and its
        // clock callback.
        val filterItemViewModel = FilterInnerCuisineItemViewModel(innerDataCallbackListener)
        binding.setVm(filterItemViewModel)
        return ItemViewHolder<FilterInnerItemData, FilterInnerCuisineItemViewModel>(binding, filterItemViewModel)
    }

}
