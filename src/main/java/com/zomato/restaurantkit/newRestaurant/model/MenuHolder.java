/*
 * Static holder that shares one RestaurantDetails and one MenuClassified across callers. Each
 * setter overwrites its value unconditionally, and passing null clears it. Values persist for the
 * life of the process until replaced.
 */
package com.zomato.restaurantkit.newRestaurant.model;

public class MenuHolder {

    private static RestaurantDetails sharedAdapter;

    private static MenuClassified sharedMenu;

    public static RestaurantDetails getSharedAdapter() {
        return sharedAdapter;
    }

    public static void setSharedAdapter(RestaurantDetails sharedAdapter) {
        MenuHolder.sharedAdapter = sharedAdapter;
    }

    public static MenuClassified getSharedMenu() {
        return sharedMenu;
    }

    public static void setSharedMenu(MenuClassified sharedMenu) {
        MenuHolder.sharedMenu = sharedMenu;
    }
}
