/*
 * Shared view-type codes for the filter list adapter. Outer row types run from 1 to 7 and inner
 * option types from 50 to 53, so the two sets never overlap in one list.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data

import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter

interface FilterData : BaseItemAdapter.ContentItem {
    companion object {
        val FILTER_ITEM_TYPE_HEADER: Int = 1
        val FILTER_ITEM_TYPE_SORT = 2
        val FILTER_ITEM_TYPE_CUISINE = 3
        val FILTER_ITEM_TYPE_QUICK_FILTERS = 4
        val FILTER_ITEM_TYPE_CFT_FILTERS = 5
        val FILTER_ITEM_TYPE_DUMMY_SPACE_FILTERS = 6
        val FILTER_ITEM_TYPE_COLLAPSED = 7

        val CUISINE_INNER_ITEM_TYPE_SORT = 50
        val CUISINE_INNER_ITEM_TYPE_CUISINE = 51
        val CUISINE_INNER_ITEM_TYPE_CFT = 52
        val FILTER_INNER_ITEM_TYPE_QUICK_FILTERS = 53
    }
}
