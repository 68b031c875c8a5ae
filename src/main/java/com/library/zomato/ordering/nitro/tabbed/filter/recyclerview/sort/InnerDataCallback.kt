/*
 * Receives events from inner filter rows: sort and quick toggles, cuisine and CFT check changes,
 * and requests to open a time picker at a given hour and minute.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.sort

import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData

interface InnerDataCallback {
    fun onSortSelected(item: FilterInnerItemData)
    fun onCuisineChecked(item:FilterInnerItemData)
    fun onRadioCheckChange(item:FilterInnerItemData)
    fun openClock(hour:Int,min:Int)
    fun onQuickSelected(item:FilterInnerItemData)
}
