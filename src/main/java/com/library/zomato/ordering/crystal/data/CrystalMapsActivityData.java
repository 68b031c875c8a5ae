/*
 * Shared type for parcelable map-screen list items. getType tells the map entry from the
 * rider-data entry.
 */
package com.library.zomato.ordering.crystal.data;

import android.os.Parcelable;

import com.zomato.ui.android.mvvm.view.ListItem;

public interface CrystalMapsActivityData extends Parcelable, ListItem {
    int TYPE_MAP = 1;
    int TYPE_RIDER_DATA = 2;
}
