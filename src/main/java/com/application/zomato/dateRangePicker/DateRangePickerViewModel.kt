/*
 * Stores the picked date range and drives a DateRangeView that is held only weakly, so view calls
 * are skipped when no view is set. Each selectedDateRangeUpdated call stores the range and updates
 * hasDateRange and the labels at once. It then debounces onDateRangeChanged through one reused
 * runnable on the main looper, so only the last range in a burst reaches the view.
 */
package com.application.zomato.dateRangePicker

import android.arch.lifecycle.ViewModel
import android.os.Handler
import android.os.Looper
import com.application.zomato.R
import com.application.zomato.dateRangePicker.view.DateRangeView
import com.application.zomato.utils.DefaultValueLiveData
import com.zomato.commons.resources.ResourceUtils
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

class DateRangePickerViewModel: ViewModel() {

    // data
    val hasDateRange = DefaultValueLiveData(false)

    // view
    private var viewRef = WeakReference<DateRangeView?>(null)
    
    private var startDate: Date? = null
    private var endDate: Date? = null

    // helpers
    private val dateFormatter = SimpleDateFormat("d MMM")

    /**
     * Main-looper handler, so the delayed change notice runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val delayMs = 300L
    /**
     * One shared instance is needed because removeCallbacks matches the posted Runnable by
     * identity, so each new selection can cancel the pending one.
     */
    private val delayedUpdate = DelayedDateUpdater()

    // Hands the last scheduled range to its callback when run
    private class DelayedDateUpdater: Runnable {
        // Overwritten by every schedule call and read only in run, so the last scheduled range
        // wins.
        private var startDate: Date? = null
        private var endDate: Date? = null
        private var callback: (startDate: Date?, endDate: Date?) -> Unit = { _, _ -> }

        fun setCallback(callback: (startDate: Date?, endDate: Date?) -> Unit) {
            this.callback = callback
        }

        fun schedule(startDate: Date?, endDate: Date?) {
            this.startDate = startDate
            this.endDate = endDate
        }

        override fun run() {
            this.callback(startDate, endDate)
        }
    }

    init {
        // Reads viewRef when it runs, so the notice reaches whichever view is current 300 ms
        // later.
        delayedUpdate.setCallback { startDate, endDate ->
            viewRef.get()?.onDateRangeChanged(startDate, endDate)
        }
    }

    fun setView(viewInterface: DateRangeView) {
        viewRef = WeakReference(viewInterface)
    }

    fun onStart() {
    }

    fun pushDatesToView() {
        viewRef.get()?.showDateRange(startDate, endDate)
    }

    /**
     * Clears only the view; startDate, endDate and hasDateRange keep their values.
     */
    fun clearView() {
        viewRef.get()?.clearSelection()
    }

    fun selectedDateRangeUpdated(startDate: Date?, endDate: Date?) {
        this.startDate = startDate
        this.endDate = endDate

        hasDateRange.value = (endDate != null)

        // A new date has been selected, update label and pending callbacks

        if (endDate != null) {
            viewRef.get()?.setDateLabels(
                    startLabel = dateFormatter.format(startDate),
                    startOffset = 0,
                    endLabel = dateFormatter.format(endDate),
                    endOffset = 0)

            // Cancel, then repost: picks at 0 ms and 200 ms give one onDateRangeChanged at 500 ms,
            // carrying the second range.
            handler.removeCallbacks(delayedUpdate)
            delayedUpdate.schedule(startDate, endDate)
            handler.postDelayed(delayedUpdate, delayMs)
            return
        } else {
            // With no end date yet, a null start shows an empty label and the end label shows the
            // endDate string resource.
            viewRef.get()?.setDateLabels(
                    startLabel = startDate?.let { dateFormatter.format(it) } ?: "",
                    startOffset = 0,
                    endLabel = ResourceUtils.getString(R.string.endDate),
                    endOffset = 12)
        }

        handler.removeCallbacks(delayedUpdate)
        delayedUpdate.schedule(startDate, endDate)
        handler.postDelayed(delayedUpdate, delayMs)
    }

    override fun onCleared() {
        super.onCleared()
    }
}
