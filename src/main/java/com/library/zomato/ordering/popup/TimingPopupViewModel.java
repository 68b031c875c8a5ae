/*
 * Holds the three sections of the timings popup for data binding and gives one visibility flag per
 * section. The constructor turns null lists into empty lists, so the getters and the isShow checks
 * never see null. The custom string is kept as given, and its flag treats null and "" alike.
 */
package com.library.zomato.ordering.popup;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The restaurant timings popup (item_res_timing_popup): opening hours, happy hours and a custom
 * note. Each section shows only when it has content; the popup shows when any does.
 */
public class TimingPopupViewModel extends BaseObservable {

    private final List<TimingObjectViewModel> timingList;
    private final List<TimingObjectViewModel> happyHoursList;
    private final String customTimingsString;

    public TimingPopupViewModel(List<TimingObjectViewModel> timingList, List<TimingObjectViewModel> happyHoursList,
                                String customTimingsString) {
        // The lists are kept by reference, not copied, so later changes made by the caller show up
        // in the popup. No change notification is sent for those changes.
        this.timingList = timingList == null ? new ArrayList<TimingObjectViewModel>() : timingList;
        this.happyHoursList = happyHoursList == null ? new ArrayList<TimingObjectViewModel>() : happyHoursList;
        this.customTimingsString = customTimingsString;
    }

    public List<TimingObjectViewModel> getTimingList() {
        return timingList;
    }

    public List<TimingObjectViewModel> getHappyHoursList() {
        return happyHoursList;
    }

    public String getCustomTimingsString() {
        return customTimingsString;
    }

    public boolean isShowTimings() {
        return !timingList.isEmpty();
    }

    public boolean isShowHappyHours() {
        return !happyHoursList.isEmpty();
    }

    public boolean isShowCustomTimingsString() {
        return !TextUtils.isEmpty(customTimingsString);
    }
}
