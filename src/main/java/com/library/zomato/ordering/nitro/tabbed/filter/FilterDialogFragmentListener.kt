/*
 * Declares callbacks to scroll to a position, check whether a view is visible, show a time picker
 * with a preset hour and minute, deliver filter data and close.
 */
package com.library.zomato.ordering.nitro.tabbed.filter

import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData

interface FilterDialogFragmentListener {

    fun scrollTo(position: Int)

    fun isViewVisible(viewId: Int): Boolean

    fun showTimePickerFragment(hour: Int, min: Int)

    fun setResults(filterData: FilterData)

    fun close()
}
