/*
 * Exposes an Android Context together with an integer resource id through one interface.
 */
package com.zomato.restaurantkit.newRestaurant.context;

import android.content.Context;

public interface AppContext {

  int getResourceId();

  Context getContext();
}
