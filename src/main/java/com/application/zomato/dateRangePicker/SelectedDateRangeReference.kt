/*
 * Forwards a start and end pair to selectedDateRangeUpdated, which sets labels and schedules the
 * debounced notice.
 */
package com.application.zomato.dateRangePicker

import java.util.Date

internal class SelectedDateRangeReference(private val model: DateRangePickerViewModel) {

    fun invokeUpdate(startDate: Date?, endDate: Date?) {
        model.selectedDateRangeUpdated(startDate, endDate)
    }
}
