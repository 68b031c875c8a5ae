/*
 * Shows a list of restaurants handed in by the caller, under the caller's heading, on the shared
 * restaurant list screen. start packs the title, the list and the current restaurant id into the
 * intent. The fetcher reads the list and the title back from that intent and makes no request.
 */
package com.application.zomato.activities.recentRestaurants;

import android.content.Context;
import android.content.Intent;

import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.util.ArrayList;

/**
 * The restaurants similar to the one whose page opened it, under the page's title for them. The
 * list comes with the intent.
 */
public class SimilarRestaurantListActivity extends RestaurantListActivity {

    /**
     * Extra keys shared by start and the fetcher; changing the key on one side alone means the
     * other side reads nothing.
     */
    private static final String TITLE = "similar_restaurants_title";
    private static final String RESTAURANTS = "similar_restaurants";

    public static void start(Context context, String title, ArrayList<Restaurant2> restaurants, int currentResId) {
        Intent intent = new Intent(context, SimilarRestaurantListActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(RESTAURANTS, restaurants);
        // The current restaurant id goes under its own literal key and is not read anywhere in
        // this class.
        intent.putExtra("current_res_id_bundle_key", currentResId);
        context.startActivity(intent);
    }

    @Override
    protected RecentRestaurantsDataSource.RestaurantFetcher getRestaurantFetcher() {
        return new RecentRestaurantsDataSource.RestaurantFetcher() {
            @Override
            @SuppressWarnings("unchecked")
            public void fetchRestaurants(FetchCallback callback) {
                // Reports at once and only once; if the extra is absent, null is passed to the
                // callback.
                callback.onRestaurantsFetched((ArrayList<Restaurant2>) getIntent().getSerializableExtra(RESTAURANTS));
            }

            @Override
            public String getHeaderText() {
                // Gives null when no title extra was put.
                return getIntent().getStringExtra(TITLE);
            }
        };
    }

    @Override
    protected String getTriggerPage() {
        return "similar_restaurant_page";
    }

    @Override
    protected String getTriggerIdentifier() {
        return "similar_restaurants";
    }
}
