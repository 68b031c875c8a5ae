/*
 * Two date-range callbacks; either date may be null.
 */
package com.application.zomato.dateRangePicker.view

import java.util.Date

interface DateRangeListener {
    fun onRangeChanged(startDate: Date?, endDate: Date?)
    fun onRangeSelected(startDate: Date?, endDate: Date?)
}
