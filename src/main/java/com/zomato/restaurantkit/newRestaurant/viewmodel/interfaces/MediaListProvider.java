/*
 * Observable, index-based media list contract: a title, a presence check and a click for each
 * index, plus a see-all flag and label.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import android.databinding.Observable;

public interface MediaListProvider extends Observable {
    void onItemClicked(int index);
    String getItemTitle(int index);
    boolean hasItem(int index);
    boolean hasMore();
    String getSeeAllText();
}
