/*
 * Marker type for dining-preference list items; it adds nothing to ListItem.
 */
package com.zomato.android.book.checkavailability.diningpref.adapter.item;

import com.zomato.ui.android.mvvm.view.ListItem;

public interface DiningPrefItem extends ListItem {}
