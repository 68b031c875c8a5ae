/*
 * Builds and fills one month of a date-range calendar: a title plus a grid whose first row holds
 * weekday names and whose next six rows hold weeks. The static factory inflates the layout and
 * passes colours and the adapter to the grid. It also writes the header labels in locale order and
 * stores the click listener, decorators and right-to-left flag. populate then copies each
 * CalendarDay's state onto its cell and hides unused week rows. It stretches a selected range
 * across padding cells at the month's edges, greys dates from the disable list and finally lets
 * decorators restyle each cell.
 */
package com.application.zomato.dateRangePicker.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.dateRangePicker.model.CalendarDay;
import com.application.zomato.dateRangePicker.model.MonthDescriptor;
import com.application.zomato.dateRangePicker.model.RangeState;
import com.application.zomato.dateRangePicker.view.DayDecorator;
import com.application.zomato.dateRangePicker.view.DayViewAdapter;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MonthView extends LinearLayout {
    /**
     * Both are looked up by id in onFinishInflate. Every setter below dereferences one of them, so
     * none may run before inflation completes.
     */
    TextView titleView;
    CalendarGridView gridView;

    /**
     * Decided once in create from the locale. When set, populate mirrors each week row.
     */
    private boolean rtl;
    private OnDayClickListener dayClickListener;
    private Locale locale;
    private List<DayDecorator> decorators;

    public MonthView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public interface OnDayClickListener {
        void onDayClick(CalendarDay calendarDay);
    }

    public static MonthView create(ViewGroup parent, LayoutInflater inflater,
                                   DateFormat headerDateFormat, OnDayClickListener classRef, Calendar minCal, int dividerColor, int dayBackgroundResId,
                                   int dayTextColor, int titleTextColor, boolean displayHeader, int displayHeaderTextColor,
                                   List<DayDecorator> decorators, Locale locale, DayViewAdapter adapter) {
        // Inflating triggers onFinishInflate, which finds titleView and gridView, so the setters
        // on the following lines can reach them.
        final MonthView view = (MonthView) inflater.inflate(R.layout.month, parent, false);
        view.setDayViewAdapter(adapter);
        view.setDividerColor(dividerColor);
        view.setDayTextColor(dayTextColor);
        view.setTitleTextColor(titleTextColor);
        view.setDisplayHeader(displayHeader);
        view.setHeaderTextColor(displayHeaderTextColor);

        // 0 means no resource was given, which leaves the grid's own day background in place.
        if (dayBackgroundResId != 0) {
            view.setDayBackground(dayBackgroundResId);
        }

        // Saved because the loop below changes the caller's calendar to format each weekday name,
        // and it has to be put back afterwards.
        int firstDayOfWeek = minCal.get(Calendar.DAY_OF_WEEK);
        view.rtl = isRtl(locale);
        view.locale = locale;
        int firstJulianDay = minCal.getFirstDayOfWeek();
        // Child 0 of the grid is the header row; week rows follow at children 1 to 6.
        CalendarRowView headerRow = (CalendarRowView) view.gridView.getChildAt(0);
        for (int offset = 0; offset < 7; offset++) {
            // With Sunday as the first day of the week (1) and left-to-right text, offsets 0 to 6
            // give 1 to 7, so the header reads Sunday through Saturday.
            int calendarDayOfWeek = columnIndex(firstJulianDay, offset, view.rtl);
            minCal.set(Calendar.DAY_OF_WEEK, calendarDayOfWeek);
            TextView textView = (TextView) headerRow.getChildAt(offset);
            textView.setText(headerDateFormat.format(minCal.getTime()));
        }
        // Restores the saved weekday so minCal again points at its original day in the same week.
        minCal.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);
        view.dayClickListener = classRef;
        view.decorators = decorators;
        return view;
    }

    private static boolean isRtl(Locale locale) {
        // Direction is read from the first character of the locale's name written in that locale's
        // own language. A locale whose name starts with an Arabic or Hebrew letter therefore
        // counts as right-to-left.
        String name=locale.getDisplayName(locale);
        byte directionality = Character.getDirectionality(name.charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    public List<DayDecorator> getDecorators() {
        return decorators;
    }

    public void setDecorators(List<DayDecorator> decorators){
        this.decorators=decorators;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.title);
        gridView = (CalendarGridView) findViewById(R.id.calendar_grid);
    }

    public void populate(MonthDescriptor month,List<List<CalendarDay>> cells,boolean displayOnly,Typeface titleTypeFace, Typeface dateTypeFace, List<Date> selectedDateToDisable) {

        System.currentTimeMillis();
        titleView.setText(month.getLabel());

        final int numCells = cells.size();
        // The grid is told how many week rows are in use. The loop still visits all six rows so
        // that leftover rows from a previously shown month get hidden.
        gridView.setNumRows(numCells);
        // Set once a current-month day that falls on the month's last date is the first or middle
        // of a range. It is never cleared inside this call, so every later padding cell in this
        // month is painted as a range middle.
        boolean leftDisabledRange = false;
        // Formats day numbers with the locale's digits.
        NumberFormat numberFormat = NumberFormat.getInstance(locale);
        for (int i = 0; i < 6; i++) {
            CalendarRowView weekRow = (CalendarRowView) gridView.getChildAt(i + 1);
            weekRow.setListener(dayClickListener);
            if (i < numCells) {
                weekRow.setVisibility(View.VISIBLE);
                List<CalendarDay> week =  cells.get(i);

                for (int c = 0; c < week.size(); c++) {
                    // In right-to-left mode, cell 0 shows the week's last day (6-c), which assumes
                    // seven days per week.
                    CalendarDay day = week.get(rtl ? 6-c : c);
                    CalendarCellView cellView = (CalendarCellView)  weekRow.getChildAt(c);

                    String cellText = numberFormat.format(day.getValue());
                    // Text is rewritten only when it differs, so reused cells with unchanged
                    // labels are left alone.
                    if (!cellView.getDayOfMonthTextView().getText().equals(cellText)) {
                        cellView.getDayOfMonthTextView().setText(cellText);
                    }

                    // The last and first dates of this day's month, used to spot a range that
                    // crosses a month boundary.
                    Calendar endCalendar = Calendar.getInstance();
                    endCalendar.setTime(day.getDate());
                    endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                    Calendar startCalendar = Calendar.getInstance();
                    startCalendar.setTime(day.getDate());
                    startCalendar.set(Calendar.DAY_OF_MONTH, 1);

                    if (day.isCurrentMonth() &&  DateRangePickerView.isSameDate(endCalendar.getTime(), day.getDate()) && ((day.getRangeState() == RangeState.FIRST) || ((day.getRangeState() == RangeState.MIDDLE)))) {
                        leftDisabledRange = true;
                    }

                    // If the month's first day is the last or middle of a range, the leading
                    // padding cells already filled in this row are repainted as selected range
                    // middles with blank text. This makes the range appear to run in from the
                    // previous month.
                    if (day.isCurrentMonth() &&  DateRangePickerView.isSameDate(startCalendar.getTime(), day.getDate()) && ((day.getRangeState() == RangeState.LAST) || ((day.getRangeState() == RangeState.MIDDLE)))) {
                        for (int index = 0; index < c; index++) {
                            CalendarCellView disableCellView = (CalendarCellView)  weekRow.getChildAt(index);
                            disableCellView.setRangeState(RangeState.MIDDLE);
                            disableCellView.setSelected(true);
                            disableCellView.getDayOfMonthTextView().setText("");
                        }
                    }

                    // Out-of-month cells are disabled, and displayOnly makes every cell
                    // unclickable.
                    cellView.setEnabled(day.isCurrentMonth());
                    cellView.setClickable(!displayOnly);

                    cellView.setSelectable(day.isSelectable());
                    // The two setters run in opposite orders for selected and unselected days. The
                    // same pairing is repeated for disable-list dates below.
                    if (day.isSelected()) {
                        cellView.setRangeState(day.getRangeState());
                        cellView.setSelected(day.isSelected());
                    } else {
                        cellView.setSelected(day.isSelected());
                        cellView.setRangeState(day.getRangeState());
                    }

                    cellView.setCurrentMonth(day.isCurrentMonth());
                    cellView.setToday(day.isToday());
                    cellView.setHighlighted(day.isHighlighted());
                    cellView.setRangeUnavailable(day.isRangeUnavailable());
                    cellView.setDeactivated(day.isDeactivated());

                    // Each listed date that falls on the same calendar day as this cell marks both
                    // the CalendarDay model and its cell as deactivated and drops the highlight,
                    // overriding what was set above. The whole list is scanned for every cell.
                    Calendar dcal = Calendar.getInstance();
                    Calendar sdcal = Calendar.getInstance();
                    dcal.setTime(day.getDate());
                    for (Date prevSelected : selectedDateToDisable) {
                        sdcal.setTime(prevSelected);
                        if (DateRangePickerView.isSameDay(dcal, sdcal)) {
                            day.setDeactivated(true);
                            cellView.setSelectable(true);
                            if (day.isSelected()) {
                                cellView.setRangeState(day.getRangeState());
                                cellView.setSelected(day.isSelected());
                            } else {
                                cellView.setSelected(day.isSelected());
                                cellView.setRangeState(day.getRangeState());
                            }
                            cellView.setCurrentMonth(day.isCurrentMonth());
                            cellView.setToday(day.isToday());
                            cellView.setHighlighted(false);
                            cellView.setRangeUnavailable(day.isRangeUnavailable());
                            cellView.setDeactivated(true);
                        }
                    }

                    // Padding days from neighbouring months lose their number. They stay shaded
                    // only while a range runs past the month end. Otherwise the model's selection
                    // and range state are cleared too, so that change outlives this view.
                    if (!day.isCurrentMonth()) {
                        if (leftDisabledRange) {
                            cellView.setRangeState(RangeState.MIDDLE);
                            cellView.setSelected(true);
                        } else {
                            cellView.setSelected(false);
                            day.setSelected(false);
                            day.setRangeState(RangeState.NONE);
                        }
                        cellView.getDayOfMonthTextView().setText("");
                    }
                    // The cell carries its CalendarDay as its tag.
                    cellView.setTag(day);

                    // Decorators run last, so their styling wins over everything set above,
                    // padding cells included.
                    if(decorators!=null) {
                        for (DayDecorator decorator : decorators) {
                            decorator.decorate(cellView, day.getDate());
                        }
                    }
                }
            } else {
                weekRow.setVisibility(View.GONE);
            }
        }

        // Typefaces are applied only when given; null keeps the current ones.
        if(titleTypeFace!=null){
            titleView.setTypeface(titleTypeFace);
        }

        if(dateTypeFace!=null){
            gridView.setTypeface(dateTypeFace);
        }

    }

    public void setDividerColor(int color) {
        gridView.setDividerColor(color);
    }

    public void setDayBackground(int resId) {
        gridView.setDayBackground(resId);
    }

    public void setDayTextColor(int color) {
        gridView.setDayTextColor(color);
    }

    public void setDayViewAdapter(DayViewAdapter adapter){
        gridView.setDayViewAdapter(adapter);
    }

    public void setTitleTextColor(int color){
        titleView.setTextColor(color);
    }

    public void setDisplayHeader(boolean displayHeader){
        gridView.setDisplayHeader(displayHeader);
    }

    public void setHeaderTextColor(int color){
        gridView.setHeaderTextColor(color);
    }

    // Maps a header column to a Calendar day-of-week value, mirrored for right-to-left locales.
    private static int columnIndex(int col, int offset, boolean isRtl) {
        if(isRtl){
            // Mirrored example with Sunday first (1): offset 0 gives ((1+5-0)%7)+1 = 7, Saturday,
            // and offset 6 gives 1, Sunday. The header then runs from Saturday on the left to
            // Sunday on the right.
            return ((col + 5 - offset) % 7) + 1;
        }else {
            return col + offset;
        }
    }
}
