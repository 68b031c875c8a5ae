package com.application.zomato.dateRangePicker.view;

import com.application.zomato.dateRangePicker.views.CalendarCellView;

import java.util.Date;

/**
 * Changes how a day cell looks after the picker has applied its state.
 */
public interface DayDecorator {
    void decorate(CalendarCellView cellView, Date date);
}
