/*
 * Observable contract for an info row: enabled state, title, subtitle, date range, and text and
 * background colours.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import android.databinding.Observable;

public interface InfoProvider extends Observable {
    boolean isEnabled();

    String getTitle();
    String getSubtitle();
    String getDateRange();

    int getTextColor();
    int getBackgroundColor();
}
