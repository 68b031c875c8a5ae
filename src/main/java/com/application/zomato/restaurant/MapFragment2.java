package com.application.zomato.restaurant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zomato.zdatakit.restaurantModals.Restaurant2;

/**
 * Opens a restaurant's map page (MapsActivity with RestaurantMapFragment): where it is, the way
 * there, its timings and outlets. A null restaurant opens nothing.
 */
public class MapFragment2 {

    private final Context context;
    private final Restaurant2 restaurant;

    public MapFragment2(Context context, Restaurant2 restaurant) {
        this.context = context;
        this.restaurant = restaurant;
    }

    public void show() {
        open(new Bundle());
    }

    public void launch() {
        open(new Bundle());
    }

    /**
     * The source, snippet and trigger go to the page for its tracking; the address and
     * coordinates are the restaurant's own.
     */
    public void showMap(String source, String snippetId, String address, String triggerIdentifier) {
        Bundle extras = new Bundle();
        extras.putString("source", source);
        extras.putString("snippet_id", snippetId);
        extras.putString("trigger_identifier", triggerIdentifier);
        open(extras);
    }

    private void open(Bundle extras) {
        if (context == null || restaurant == null) {
            return;
        }
        extras.putSerializable("restaurant", restaurant);
        context.startActivity(new Intent(context, MapsActivity.class).putExtras(extras));
    }
}
