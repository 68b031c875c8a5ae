/*
 * Callback for a selected shareable item; the item may be null.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import android.support.annotation.Nullable;

import com.zomato.zdatakit.restaurantModals.Shareable;

public interface ItemSelectionListener {
    void onDataSelected(@Nullable Shareable feedItem);

}
