/*
 * A list row that shows a chosen date range, built by copying the start and end of an existing
 * DateSelection, with a fixed id and view type 1025.
 */
package com.application.zomato.search.events.model

import com.zomato.ui.android.mvvm.view.ListItemWithId
import com.zomato.ui.android.mvvm.viewmodel.list.SpacingProvider
import java.text.SimpleDateFormat

class DateItem(dateSelection: DateSelection) : DateSelection(dateSelection.startDate, dateSelection
        .endDate), ListItemWithId,
        SpacingProvider {
    override val id: String get() = TAG

    override fun getType() = 1025

    override val topSpacing get() = 0

    override val endSpacing get() = -Integer.MAX_VALUE

    /**
     * The start date is always printed, and the end date follows after " - " only when it is
     * non-null, so a selection with no end shows a single weekday, day and month.
     */
    fun formatDateRange(): String {
        return StringBuilder().apply {
            append(dateFormat.format(startDate))
            endDate?.let {
                append(" - ")
                append(dateFormat.format(it))
            }
        }.toString()
    }

    companion object {
        private const val TAG = "DATE_ITEM"
        /**
         * All instances share this formatter, which uses the default locale for day and month
         * names.
         */
        private val dateFormat = SimpleDateFormat("EEEE , dd MMM")
    }
}
