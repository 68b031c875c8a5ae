/*
 * Static entry point to the saved-locations store: init builds one shared LocationDbHelper, and
 * save, loadAll and clear pass straight through to it.
 */
package com.application.zomato.cache;

import android.content.Context;

import com.library.zomato.ordering.location.model.ZomatoLocation;

import java.util.ArrayList;

public class LocationCache {

    /**
     * Null until init runs, so every other method here needs init to have been called first.
     */
    public static LocationDbHelper store;

    public static void init(final Context context) {
        store = new LocationDbHelper(context);
    }

    public static int save(ZomatoLocation zomatoLocation) {
        return store.saveLocation(zomatoLocation);
    }

    public static ArrayList<ZomatoLocation> loadAll() {
        return store.loadAll();
    }

    public static void clear(){
        store.clearAll();
    }



}
