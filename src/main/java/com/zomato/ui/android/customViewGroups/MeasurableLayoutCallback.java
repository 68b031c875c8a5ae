package com.zomato.ui.android.customViewGroups;

/**
 * Told the bounds of a measurable layout after each of its layout passes.
 */
public interface MeasurableLayoutCallback {
    void onLayoutChanged(int left, int top, int right, int bottom);
}
