/*
 * Holds one cell of a month grid. The date, the day number, and whether the day belongs to the
 * shown month, can be picked or is today are fixed when it is built. The selection, the range
 * position and three display flags can change later. DateRangePickerView.weeksOf builds one per
 * cell on every refresh and hands the weeks to MonthView.populate. CalendarRowView reads it back
 * from a tapped cell's tag and passes it to the click listener.
 */
package com.application.zomato.dateRangePicker.model;

import java.util.Date;

/**
 * One cell of a month grid: the day it shows (days of the neighbouring months fill the first and
 * last weeks), and its state in the picker.
 */
public class CalendarDay {
    private final Date date;
    private final int value;
    private final boolean currentMonth;
    private final boolean selectable;
    private final boolean today;
    private boolean selected;
    /**
     * Not constructor arguments: highlighted, rangeUnavailable and deactivated start false and
     * change only through their setters.
     */
    private boolean highlighted;
    private boolean rangeUnavailable;
    private boolean deactivated;
    /**
     * Read together with selected: a start with no end, and a one-day range, both get NONE
     * although they are selected.
     */
    private RangeState rangeState;

    public CalendarDay(Date date, int value, boolean currentMonth, boolean selectable, boolean today,
                       boolean selected, RangeState rangeState) {
        this.date = date;
        this.value = value;
        this.currentMonth = currentMonth;
        this.selectable = selectable;
        this.today = today;
        this.selected = selected;
        this.rangeState = rangeState;
    }

    public Date getDate() {
        return date;
    }

    /** The day of the month. */
    public int getValue() {
        return value;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isRangeUnavailable() {
        return rangeUnavailable;
    }

    public void setRangeUnavailable(boolean rangeUnavailable) {
        this.rangeUnavailable = rangeUnavailable;
    }

    public boolean isDeactivated() {
        return deactivated;
    }

    public void setDeactivated(boolean deactivated) {
        this.deactivated = deactivated;
    }

    public RangeState getRangeState() {
        return rangeState;
    }

    public void setRangeState(RangeState rangeState) {
        this.rangeState = rangeState;
    }
}
