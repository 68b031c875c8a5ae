/*
 * FilterData that also carries an hour and minute. On construction it writes them onto the first
 * param whose text is "Open at", and it changes nothing if no such param exists.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.data

import com.library.zomato.ordering.data.FilterCategory
import com.library.zomato.ordering.data.FilterParams

class TempFilterData(filterCategories: ArrayList<FilterCategory>, var hour: Int, var min: Int) : FilterData(filterCategories) {

    init {
        // The passed list's param objects are shared by the superclass's shallow list copy, so the
        // time also lands in this instance's categories.
        hardCode(filterCategories, hour, min)
    }

    // Sets the given time on the first "Open at" filter found
    private fun hardCode(list: ArrayList<FilterCategory>, hour: Int, min: Int) {
        for (category in list) {
            val paramsListFilter = category.paramsList
            for (params in paramsListFilter) {
                if (params.filterText == "Open at") {
                    params.hour = hour
                    params.min = min
                    return
                }
            }
        }
    }

}
