/*
 * Builds a fixed grid in its constructor: a header row of seven empty text views, then six rows of
 * seven CalendarCellViews, all of equal width through a weight of 1. The setters then reach into
 * that structure, walking the cells through cells() or the header as child 0. They push colours,
 * backgrounds, typeface and text views down to each cell. The grid is never rebuilt, so all six
 * week rows stay in place.
 */
package com.application.zomato.dateRangePicker.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.zomato.dateRangePicker.view.DayViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of a month: a header row with the seven weekday names (child 0), then six week rows
 * of seven day cells (children 1 to 6).
 */
public class CalendarGridView extends LinearLayout {
    private static final int DAYS = 7;
    private static final int WEEKS = 6;

    public CalendarGridView(Context context) {
        this(context, null);
    }

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 40dp converted to pixels for the current density, e.g. 80 pixels at a density of 2.
        int cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        CalendarRowView header = new CalendarRowView(context);
        // The weekday names are left empty here; this class only sets their colour and visibility.
        for (int d = 0; d < DAYS; d++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            header.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Six rows cover the longest case. A 31-day month whose 1st falls in the last column puts
        // one day in the first row, days 2 to 29 in four full rows, and days 30 and 31 in a sixth.
        for (int w = 0; w < WEEKS; w++) {
            CalendarRowView week = new CalendarRowView(context);
            for (int d = 0; d < DAYS; d++) {
                week.addView(new CalendarCellView(context), new LayoutParams(0, cellHeight, 1));
            }
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The week rows past this number are hidden by MonthView; nothing to do here. */
    public void setNumRows(int numRows) {
    }

    public void setDividerColor(int color) {
        setBackgroundColor(color);
    }

    public void setDayBackground(int resId) {
        for (CalendarCellView cell : cells()) {
            cell.setBackgroundResource(resId);
        }
    }

    public void setDayTextColor(int color) {
        for (CalendarCellView cell : cells()) {
            cell.setDayTextColor(color);
        }
    }

    /** Lets the adapter make each day's text view; without one, each cell makes a plain one. */
    public void setDayViewAdapter(DayViewAdapter adapter) {
        for (CalendarCellView cell : cells()) {
            if (adapter != null) {
                adapter.makeCellView(cell);
            }
            // Called after the adapter so every cell ends up with a text view. The getter returns
            // the adapter's text view if it set one, or creates a plain one.
            cell.getDayOfMonthTextView();
        }
    }

    public void setDisplayHeader(boolean displayHeader) {
        // Child 0 is always the header row, since the constructor adds it first.
        getChildAt(0).setVisibility(displayHeader ? View.VISIBLE : View.GONE);
    }

    public void setHeaderTextColor(int color) {
        CalendarRowView header = (CalendarRowView) getChildAt(0);
        for (int d = 0; d < header.getChildCount(); d++) {
            ((TextView) header.getChildAt(d)).setTextColor(color);
        }
    }

    public void setTypeface(Typeface typeface) {
        for (CalendarCellView cell : cells()) {
            cell.setTypeface(typeface);
        }
    }

    private List<CalendarCellView> cells() {
        List<CalendarCellView> cells = new ArrayList<>();
        // Starts at 1 to skip the header. The casts hold because the constructor adds only
        // CalendarRowViews holding CalendarCellViews.
        for (int w = 1; w < getChildCount(); w++) {
            CalendarRowView row = (CalendarRowView) getChildAt(w);
            for (int d = 0; d < row.getChildCount(); d++) {
                cells.add((CalendarCellView) row.getChildAt(d));
            }
        }
        return cells;
    }
}
