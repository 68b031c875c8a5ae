package com.library.zomato.ordering.popup;

import android.databinding.BaseObservable;

import com.zomato.zdatakit.restaurantModals.TimingEntry;

/** One row of the timings popup (opening_hours_timing_layout): the days and the hours they cover. */
public class TimingObjectViewModel extends BaseObservable {

    private final String days;
    private final String timing;

    public TimingObjectViewModel(TimingEntry entry) {
        this.days = entry == null || entry.getDays() == null ? "" : entry.getDays();
        this.timing = entry == null || entry.getTiming() == null ? "" : entry.getTiming();
    }

    public String getDays() {
        return days;
    }

    public String getTiming() {
        return timing;
    }
}
