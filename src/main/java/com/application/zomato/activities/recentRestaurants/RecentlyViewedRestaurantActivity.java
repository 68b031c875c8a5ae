/*
 * Fills the shared restaurant list screen with recently viewed restaurants through
 * RecentlyViewedLoader. Its fetcher can report twice: once from the cache when the cache holds
 * entries, and again when the server answers.
 */
package com.application.zomato.activities.recentRestaurants;

import android.support.annotation.Nullable;

import com.application.zomato.R;
import com.application.zomato.app.common.RecentlyViewedLoader;
import com.application.zomato.model.RestaurantData;
import com.zomato.commons.resources.ResourceUtils;

import java.util.ArrayList;

/**
 * The restaurants the user viewed lately: the cached list first, then the server's.
 */
public class RecentlyViewedRestaurantActivity extends RestaurantListActivity {

    @Override
    protected RecentRestaurantsDataSource.RestaurantFetcher getRestaurantFetcher() {
        return new RecentRestaurantsDataSource.RestaurantFetcher() {
            @Override
            public void fetchRestaurants(final FetchCallback callback) {
                new RecentlyViewedLoader(new RecentlyViewedLoader.Callback() {
                    @Override
                    public void onRemoteLoaded(@Nullable ArrayList<RestaurantData> restaurants) {
                        callback.onRestaurantsFetched(restaurants);
                    }

                    @Override
                    public void onCacheLoaded(@Nullable ArrayList<RestaurantData> restaurants) {
                        // An empty or missing cache is not passed on, so the screen gets no empty
                        // list before the server's answer; the remote result is passed on as it
                        // is, null included.
                        if (restaurants != null && !restaurants.isEmpty()) {
                            callback.onRestaurantsFetched(restaurants);
                        }
                    }
                }).load(true);
            }

            @Override
            public String getHeaderText() {
                // The header is a fixed resource string, unlike the similar-restaurants list,
                // which takes its header from the intent.
                return ResourceUtils.getString(R.string.recently_viewed);
            }
        };
    }

    @Override
    protected String getTriggerPage() {
        return "recently_viewed_page";
    }

    @Override
    protected String getTriggerIdentifier() {
        return "recently_viewed";
    }
}
