/*
 * View operations driven by the view model: labels with offsets, range display, delayed change
 * notice and clearing.
 */
package com.application.zomato.dateRangePicker.view

import java.util.Date

interface DateRangeView {
    fun setDateLabels(startLabel: String, startOffset: Int, endLabel: String, endOffset: Int)
    fun showDateRange(startDate: Date?, endDate: Date?)
    fun onDateRangeChanged(startDate: Date?, endDate: Date?)
    fun clearSelection()
}
