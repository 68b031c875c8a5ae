/*
 * Observable binding contract for an action: icon resource, click listener and image count.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import android.databinding.Observable;
import android.view.View;

public interface ActionProvider extends Observable {
    int getImageCount();

    View.OnClickListener getClickListener();

    int getIconRes();
}
