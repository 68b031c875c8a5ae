/*
 * Callback for a changed list item at a position, with a variant that also carries a favourite
 * flag.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import com.zomato.ui.android.mvvm.view.ListItem;

public interface ItemChangeListener {

    void onItemChanged(int position, ListItem data);

    void onItemChangedWithFlag(int position, ListItem data, boolean isFavorite);
}
