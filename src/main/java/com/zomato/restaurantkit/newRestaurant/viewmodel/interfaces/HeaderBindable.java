/*
 * Marker observable type for header bindings; it declares no members.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import android.databinding.Observable;

public interface HeaderBindable extends Observable {
}
