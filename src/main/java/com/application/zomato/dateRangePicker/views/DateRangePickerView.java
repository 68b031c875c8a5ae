/*
 * Keeps two pieces of state: the list of months set by init, and the selected start and end days.
 * refresh rebuilds a full set of CalendarDay weeks for every month from that state, then tells the
 * adapter to rebind each month item with its own weeks. A tap arrives through onDayClick and goes
 * through pick, then refresh, then the listener. selectDates and clearSelection change the same
 * state without calling the listener. Nothing is shown until init fills the months.
 */
package com.application.zomato.dateRangePicker.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.application.zomato.dateRangePicker.model.CalendarDay;
import com.application.zomato.dateRangePicker.model.MonthDescriptor;
import com.application.zomato.dateRangePicker.model.RangeState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A scrolling list of months from a first to a last day, on which a range of days is picked: the
 * first tap picks the start; the next tap on the start or a later day picks the end (a range of one
 * day when it is the start); a tap on an earlier day, or any tap once both are picked, starts a new
 * range. Days before the first or after the last day can't be picked. Each pick is reported to the
 * {@link DateRangeListener}, the end null until it is picked.
 */
public class DateRangePickerView extends RecyclerView implements MonthView.OnDayClickListener {

    public interface DateRangeListener {
        void onRangeSelected(Date startDate, Date endDate);
    }

    private final List<MonthDescriptor> months = new ArrayList<>();
    /**
     * Parallel to months: entry i holds the weeks of month i, each week seven days. refresh
     * replaces all of it.
     */
    private final List<List<List<CalendarDay>>> cells = new ArrayList<>();
    private final Locale locale = Locale.getDefault();
    private final DateFormat monthNameFormat = new SimpleDateFormat("MMMM yyyy", locale);
    private final DateFormat weekdayNameFormat = new SimpleDateFormat("EEE", locale);
    private Calendar minCal;
    private Calendar maxCal;
    /**
     * Both are held at midnight. endDate is only set while startDate is, and pick never lets it
     * fall before startDate.
     */
    private Date startDate;
    private Date endDate;
    private DateRangeListener listener;

    public DateRangePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MonthAdapter());
    }

    /** Shows the months from minDate's to maxDate's; only the days from minDate to maxDate can be picked. */
    public void init(Date minDate, Date maxDate) {
        // Cut to midnight so the inclusive bound checks in weeksOf include the first and last day
        // themselves.
        minCal = dayOf(minDate);
        maxCal = dayOf(maxDate);
        months.clear();
        Calendar month = (Calendar) minCal.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Steps from the 1st of minDate's month while it is not after maxDate. A minDate on the
        // 15th and a maxDate on the 3rd two months later give three months, since the 1st of the
        // last month is still before the 3rd. A maxDate before the 1st of minDate's month gives
        // none.
        while (!month.after(maxCal)) {
            months.add(new MonthDescriptor(month.get(Calendar.MONTH), month.get(Calendar.YEAR), month.getTime(),
                    monthNameFormat.format(month.getTime())));
            month.add(Calendar.MONTH, 1);
        }
        refresh();
    }

    public void setDateRangeListener(DateRangeListener listener) {
        this.listener = listener;
    }

    /** Selects the first date as the start and the second, if any, as the end, without telling the listener. */
    public void selectDates(List<Date> dates) {
        // Cleared first so pick takes the first date as a new start. A second date earlier than
        // the first becomes the start instead. A third date starts over, so it ends up as the
        // start with no end.
        startDate = null;
        endDate = null;
        if (dates != null) {
            for (Date date : dates) {
                if (date != null) {
                    pick(date);
                }
            }
        }
        refresh();
    }

    public void clearSelection() {
        startDate = null;
        endDate = null;
        refresh();
    }

    /** The start and, once picked, the end. */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        if (startDate != null) {
            dates.add(startDate);
        }
        if (endDate != null) {
            dates.add(endDate);
        }
        return dates;
    }

    @Override
    public void onDayClick(CalendarDay calendarDay) {
        // Filler days of other months and days outside the bounds are ignored.
        if (calendarDay == null || !calendarDay.isCurrentMonth() || !calendarDay.isSelectable()) {
            return;
        }
        // The grid is rebuilt before the listener is called. After a first tap the listener gets a
        // null end.
        pick(calendarDay.getDate());
        refresh();
        if (listener != null) {
            listener.onRangeSelected(startDate, endDate);
        }
    }

    private void pick(Date date) {
        Date day = dayOf(date).getTime();
        // With a start on the 10th and no end, a tap on the 12th sets the end and a tap on the 8th
        // makes the 8th the new start. Once both are set, any tap starts over.
        if (startDate == null || endDate != null || day.before(startDate)) {
            startDate = day;
            endDate = null;
        } else {
            endDate = day;
        }
    }

    private void refresh() {
        cells.clear();
        for (MonthDescriptor month : months) {
            cells.add(weeksOf(month));
        }
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    private List<List<CalendarDay>> weeksOf(MonthDescriptor month) {
        Calendar today = dayOf(new Date());
        Calendar cal = dayOf(month.getDate());
        // Counts the days back from the 1st to the start of its week in the default locale. A 1st
        // on a Wednesday (4) with Sunday (1) first gives (4 - 1 + 7) % 7 = 3, so the grid starts
        // three days earlier. With Monday (2) first and a 1st on a Sunday (1), it gives 6.
        int offset = (cal.get(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek() + 7) % 7;
        cal.add(Calendar.DAY_OF_MONTH, -offset);
        Calendar lastDay = dayOf(month.getDate());
        lastDay.set(Calendar.DAY_OF_MONTH, lastDay.getActualMaximum(Calendar.DAY_OF_MONTH));
        List<List<CalendarDay>> weeks = new ArrayList<>();
        // Adds whole weeks until a week would start past the month's last day. The grid therefore
        // has four to six rows, and its last row may run into the next month.
        while (!cal.after(lastDay)) {
            List<CalendarDay> week = new ArrayList<>();
            for (int d = 0; d < 7; d++) {
                Date date = cal.getTime();
                boolean current = cal.get(Calendar.MONTH) == month.getMonth();
                boolean selectable = current && !cal.before(minCal) && !cal.after(maxCal);
                RangeState state = RangeState.NONE;
                boolean selected = false;
                // The start is checked first, so when start and end are the same day that day gets
                // NONE. FIRST is given only when a different end exists, and days strictly between
                // get MIDDLE.
                if (startDate != null && isSameDate(date, startDate)) {
                    selected = true;
                    state = endDate == null || isSameDate(startDate, endDate) ? RangeState.NONE : RangeState.FIRST;
                } else if (endDate != null && isSameDate(date, endDate)) {
                    selected = true;
                    state = RangeState.LAST;
                } else if (startDate != null && endDate != null && date.after(startDate) && date.before(endDate)) {
                    selected = true;
                    state = RangeState.MIDDLE;
                }
                week.add(new CalendarDay(date, cal.get(Calendar.DAY_OF_MONTH), current, selectable,
                        isSameDay(cal, today), selected, state));
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            weeks.add(week);
        }
        return weeks;
    }

    /**
     * Returns a new Calendar in the default time zone, set to 00:00:00.000 of the given date.
     */
    private static Calendar dayOf(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    public static boolean isSameDate(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        return isSameDay(dayOf(first), dayOf(second));
    }

    /**
     * Compares year and day of year, so any time of day is ignored.
     */
    public static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    private class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MonthView view = MonthView.create(parent, LayoutInflater.from(parent.getContext()), weekdayNameFormat,
                    DateRangePickerView.this, Calendar.getInstance(locale), Color.TRANSPARENT, 0,
                    CalendarCellView.COLOR_TEXT, CalendarCellView.COLOR_TEXT, true, CalendarCellView.COLOR_DISABLED,
                    null, locale, null);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((MonthView) holder.itemView).populate(months.get(position), cells.get(position), false, null, null,
                    Collections.<Date>emptyList());
        }

        @Override
        public int getItemCount() {
            // Equals months.size() after each refresh, which init runs right after filling months.
            return cells.size();
        }
    }
}
