package com.application.zomato.dateRangePicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.dateRangePicker.model.CalendarDay;

/**
 * One row of a month grid: the weekday names, or the seven days of a week. A tap on a day hands
 * the day (the cell's tag) to the listener.
 */
public class CalendarRowView extends LinearLayout implements View.OnClickListener {
    private MonthView.OnDayClickListener listener;

    public CalendarRowView(Context context) {
        this(context, null);
    }

    public CalendarRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        child.setOnClickListener(this);
        super.addView(child, index, params);
    }

    public void setListener(MonthView.OnDayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null && v.getTag() instanceof CalendarDay) {
            listener.onDayClick((CalendarDay) v.getTag());
        }
    }
}
