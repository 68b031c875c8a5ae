/*
 * Observable header contract: title and subtitle as char sequences, plus a count.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import android.databinding.Observable;

public interface HeaderTextProvider extends Observable {
    CharSequence getTitle();

    CharSequence getSubtitle();

    int getCount();
}
