/*
 * List item that supplies a string key, which KeyedItem bases its equality on.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.ui.android.mvvm.view.ListItem;

public interface Keyed extends NitroItem, ListItem {
    String getKey();
}
