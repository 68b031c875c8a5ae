package com.application.zomato.restaurant;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.application.zomato.restaurant.map.RestaurantMapFragment;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

/**
 * Builds the map of a restaurant for the restaurant page's bottom sheet: the restaurant, its
 * status and timing lines, its outlets and the link to them.
 */
public class MapFragmentBuilder {

    private final Context context;
    private final Restaurant2 restaurant;

    public MapFragmentBuilder(Context context, Restaurant2 restaurant) {
        this.context = context;
        this.restaurant = restaurant;
    }

    public Fragment build(String callNumber, String status, String outlets, String timing, String outletsDeeplink) {
        Bundle args = new Bundle();
        args.putSerializable("restaurant", restaurant);
        args.putString("res_status", status);
        args.putString("res_timing", timing);
        args.putString("res_outlet", outlets);
        args.putString("res_deeplink", outletsDeeplink);
        args.putBoolean("is_bottomsheet", true);
        return RestaurantMapFragment.newInstance(args);
    }
}
