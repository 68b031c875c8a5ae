package com.application.zomato.dateRangePicker.model;

/**
 * Where a day sits in the selected range: outside it (or selected alone), its first day, a day in
 * between, or its last day.
 */
public enum RangeState {
    NONE, FIRST, MIDDLE, LAST
}
