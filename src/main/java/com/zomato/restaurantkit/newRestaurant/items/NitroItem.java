/*
 * Marker for list rows that can be serialized along with their fields.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.ui.android.mvvm.view.ListItem;

import java.io.Serializable;

public interface NitroItem extends ListItem, Serializable {
}
