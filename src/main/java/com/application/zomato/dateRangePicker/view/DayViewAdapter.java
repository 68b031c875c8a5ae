package com.application.zomato.dateRangePicker.view;

import com.application.zomato.dateRangePicker.views.CalendarCellView;

/**
 * Makes the content of a day cell: the text view that shows the day's number.
 */
public interface DayViewAdapter {
    void makeCellView(CalendarCellView parent);
}
