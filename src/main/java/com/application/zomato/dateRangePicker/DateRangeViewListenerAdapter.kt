/*
 * Adapts a plain two-date lambda to DateRangePickerView.DateRangeListener, passing each selected
 * range straight through.
 */
package com.application.zomato.dateRangePicker

import com.application.zomato.dateRangePicker.views.DateRangePickerView
import java.util.Date

internal class DateRangeViewListenerAdapter(
    private val callback: (start: Date?, end: Date?) -> Unit
): DateRangePickerView.DateRangeListener {

    override fun onRangeSelected(startDate: Date?, endDate: Date?) {
        callback(startDate, endDate)
    }
}
