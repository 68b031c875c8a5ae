/*
 * Keeps one process-wide AppContext in a static field. setInstance stores a value only while the
 * field is still null, so the first non-null instance passed in stays.
 */
package com.zomato.restaurantkit.newRestaurant.context;

public class AppContextHolder {
  public static AppContext instance;

  public static void setInstance(AppContext instance) {
    if (AppContextHolder.instance == null) {
      AppContextHolder.instance = instance;
    }
  }

  public static AppContext getInstance() {
    return instance;
  }

}
