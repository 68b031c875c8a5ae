/*
 * Static entry point to the suggestions store, scoped to the current city id from LocationKit
 * under the fixed entity type city_zone; init must run first to create the shared helper.
 */
package com.application.zomato.cache;

import android.content.Context;

import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem;
import com.library.zomato.ordering.location.LocationKit;

import java.util.ArrayList;

public class SuggestionCache {

    public static SuggestionDbHelper store;

    public static void init(final Context context) {
        store = new SuggestionDbHelper(context);
    }

    public static int save(SuggestionItem suggestionItem, int userId,
                           long timestamp) {
        // With a negative city id nothing is written and -1 is returned, the same value the helper
        // uses for failure.
        if (LocationKit.Companion.getCityId() < 0) {
            return -1;
        }
        return store.saveSuggestion(suggestionItem,
                LocationKit.Companion.getCityId(), "city_zone", userId, timestamp);
    }

    public static ArrayList<SuggestionItem> load(int count) {
        // A negative city id makes the helper return an empty list without touching the database.
        return store.loadSuggestions(
                LocationKit.Companion.getCityId(),
                "city_zone", count);
    }

    public static void clean() {
        store.cleanOldEntries();
    }
    public static void clear(){
        store.clearAll();
    }
}
