/*
 * A bottom sheet that hosts a `DateRangePickerView` and implements `DateRangeView`, so
 * `DateRangePickerViewModel` can call back into it. `onViewCreated` wires the model, the labels
 * and the clear button. It also connects the picker's listener, which forwards each pick to the
 * model through `SelectedDateRangeReference`. A fresh sheet selects the dates from its arguments,
 * while a recreated one asks the model to push its dates back. Results go to `listener()`: the
 * parent fragment if it is a `DateRangeListener`, else the activity.
 */
package com.application.zomato.dateRangePicker

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.design.widget.CoordinatorLayout
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.dateRangePicker.view.DateRangeListener
import com.application.zomato.dateRangePicker.view.DateRangeView
import com.application.zomato.dateRangePicker.views.DateRangePickerView
import java.util.Calendar
import java.util.Date

/**
 * A bottom sheet to pick a range of days, from today to [DAYS_AHEAD] days ahead, starting from the
 * dates it is given. Picks go through [DateRangePickerViewModel], which shows the start and end
 * under the title and, a moment after the last pick, hands the range to the fragment that showed the
 * sheet (a [DateRangeListener]); once a whole range is picked the sheet closes.
 */
class DateRangePickerDialog : BottomSheetDialogFragment(), DateRangeView {

    /**
     * These fields are set in `onViewCreated` and are null before it.
     */
    private var viewModel: DateRangePickerViewModel? = null
    private var picker: DateRangePickerView? = null
    private var startLabel: TextView? = null
    private var endLabel: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_date_range_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, the model survives recreation; `setView` hands it the current
        // sheet as its view.
        val model = ViewModelProviders.of(this).get(DateRangePickerViewModel::class.java)
        viewModel = model
        model.setView(this)
        startLabel = view.findViewById(R.id.start_date_label)
        endLabel = view.findViewById(R.id.end_date_label)
        val clear = view.findViewById<View>(R.id.clear_dates)!!
        clear.setOnClickListener { model.clearView() }
        // The clear button is shown only while `hasDateRange` is true.
        model.hasDateRange.observeWithDefault(this) { clear.visibility = if (it) View.VISIBLE else View.GONE }

        val today = Calendar.getInstance().time
        // The last selectable day is today plus 180 days; for example, day 10 of the year allows
        // up to day 190.
        val last = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, DAYS_AHEAD) }.time
        val reference = SelectedDateRangeReference(model)
        picker = view.findViewById<DateRangePickerView>(R.id.date_range_picker)!!.apply {
            init(today, last)
            setDateRangeListener(DateRangeViewListenerAdapter { start, end -> reference.invokeUpdate(start, end) })
        }
        // On first creation the dates from the arguments are selected and labelled; after
        // recreation the model re-pushes its own dates.
        if (savedInstanceState == null) {
            picker?.selectDates(arguments?.getLongArray(DATES)?.map { Date(it) })
            val dates = picker?.selectedDates.orEmpty()
            // Index 0 labels the start and index 1 the end. A single date leaves the end label
            // empty.
            setDateLabels(formatted(dates.getOrNull(0)), 0, formatted(dates.getOrNull(1)), 0)
        } else {
            model.pushDatesToView()
        }
        (view as? CoordinatorLayout)?.let { it.post(RequestLayoutRunnable(it)) }
    }

    /**
     * Day number followed by short month name, in the default locale; a null date gives an empty
     * label.
     */
    private fun formatted(date: Date?) = if (date == null) "" else java.text.SimpleDateFormat("d MMM").format(date)

    /**
     * The offsets are in dp and become left padding in pixels; the other paddings are kept.
     */
    override fun setDateLabels(startLabel: String, startOffset: Int, endLabel: String, endOffset: Int) {
        this.startLabel?.apply {
            text = startLabel
            setPadding(dp(startOffset), paddingTop, paddingRight, paddingBottom)
        }
        this.endLabel?.apply {
            text = endLabel
            setPadding(dp(endOffset), paddingTop, paddingRight, paddingBottom)
        }
    }

    /**
     * For example, at density 2.0, 8 dp becomes 16 px; any fraction is truncated.
     */
    private fun dp(value: Int) =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    override fun showDateRange(startDate: Date?, endDate: Date?) {
        // Nulls are dropped, so a start with no end selects just one day.
        picker?.selectDates(listOf(startDate, endDate).filterNotNull())
    }

    /**
     * Both callbacks receive the same range. The sheet closes only once an end is picked and the
     * fragment is still attached; dismissing allowing state loss avoids a failure after state is
     * saved.
     */
    override fun onDateRangeChanged(startDate: Date?, endDate: Date?) {
        listener()?.apply {
            onRangeSelected(startDate, endDate)
            onRangeChanged(startDate, endDate)
        }
        if (endDate != null && isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /** Clears the picked days; the fragment that showed the sheet goes back to no range. */
    override fun clearSelection() {
        picker?.clearSelection()
        setDateLabels("", 0, "", 0)
        viewModel?.hasDateRange?.value = false
        listener()?.onRangeChanged(null, null)
    }

    /**
     * The parent fragment comes before the activity. If neither is a `DateRangeListener`, this
     * returns null and the callbacks are skipped.
     */
    private fun listener() = parentFragment as? DateRangeListener ?: activity as? DateRangeListener

    companion object {
        private const val DATES = "dates"
        private const val DAYS_AHEAD = 180

        /** The first date is the range's start, the second, if given, its end. */
        @JvmStatic
        fun newInstance(dates: List<Date?>): DateRangePickerDialog {
            // Null dates are dropped before storing, so [null, d] is stored as [d] and later read
            // back as the start.
            return DateRangePickerDialog().apply {
                arguments = Bundle().apply {
                    putLongArray(DATES, dates.filterNotNull().map { it.time }.toLongArray())
                }
            }
        }
    }
}
