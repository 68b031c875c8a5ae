/*
 * One-method callback that is handed the FilterData when filters are applied.
 */
package com.library.zomato.ordering.nitro.home.filter.base

import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData

interface FilterResultListener{
    fun onFiltersApplied(filtersData : FilterData)
}
