/*
 * Marker observable type with no members, for bindings that need no data.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import android.databinding.Observable;

public interface EmptyBindable extends Observable {
}
