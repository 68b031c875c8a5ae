/*
 * Fetches the current user's recently viewed restaurants, delivering a cached copy first and, when
 * asked, a fresh list from the restaurant service. The constructor fixes the user id and the URL
 * that serves as the cache key, so one loader always reads and writes the same cache entry. The
 * network call itself goes through Retrofit with the user id, not through that URL.
 */
package com.application.zomato.app.common;

import android.support.annotation.Nullable;

import com.application.zomato.app.RequestWrapper;
import com.application.zomato.app.ResponseParser;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.newRestaurant.network.RestaurantService;
import com.application.zomato.settings2.AppPreferences;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * This will fetch the list of recently viewed restaurants of the current logged in user.
 * <p>
 * It will check the cache first and then, if asked, makes a remote network call.
 * <p>
 * CACHE_KEY for this is the URL itself.
 */

public class RecentlyViewedLoader {
    private String url;
    private int userId;
    private Callback callback;

    public RecentlyViewedLoader(Callback callback) {
        // Reads the logged-in user id from preferences, falling back to 0 when none is stored; the
        // id is captured once, so a loader built before a login or logout keeps the old id.
        userId = AppPreferences.getInt("uid", 0);

        String controller = "lastviewedrestaurants.json";
        // Including user_id in the key keeps each user's cached list separate.
        url = ApiHttpClient.getBaseUrl() + controller + "?" + "user_id" + "=" + userId + NetworkUtils.getCommonParams();

        this.callback = callback;
    }

    private void loadFromCache() {
        try {
            // Unchecked cast; if the read or the cast throws, the exception is logged and
            // onCacheLoaded is not called at all.
            ArrayList<RestaurantData> response = (ArrayList<RestaurantData>) RequestWrapper.readCached(url, "RECENTLY_VIEWED_RESTAURANTS");
            callback.onCacheLoaded(response);
        } catch (Exception ex) {
            CrashlyticsLogger.logException(ex);
        }
    }

    private void loadFromServer() {
        RetrofitProvider.createService(RestaurantService.class).getRecentlyVisitedRestaurant(userId, NetworkUtils.getVersionMap()).enqueue(
                new LoggingCallback<ResponseParser.RestaurantsResponse>() {
                    @Override
                    public void onResponseImpl(Call<ResponseParser.RestaurantsResponse> call,
                                               Response<ResponseParser.RestaurantsResponse> response) {
                        try {
                            // A non-successful response or a missing body calls neither callback
                            // and is not logged.
                            if (response.isSuccessful() && response.body() != null) {
                                ArrayList<RestaurantData> cacheList = response.body().getRestaurants();
                                // The callback gets the list even when it is null or empty, but
                                // only a non-empty list replaces the cache, so an empty result
                                // leaves the previous cached list for the next load.
                                callback.onRemoteLoaded(cacheList);

                                if (cacheList != null && !cacheList.isEmpty()) {
                                    //1 week cache time
                                    RequestWrapper.saveCached(url, cacheList, "RECENTLY_VIEWED_RESTAURANTS", 60 * 60 * 24 * 7);
                                }
                            }
                        } catch (Exception ex) {
                            CrashlyticsLogger.logException(ex);
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<ResponseParser.RestaurantsResponse> call,
                                              Throwable t) {
                        // Network failures are only logged; the caller gets nothing beyond the
                        // cache result.
                        CrashlyticsLogger.logException(t);
                    }
                }
        );
    }

    public void load(boolean serverCall) {
        // The cache is read synchronously before the request is queued, so any cache result is
        // delivered before onRemoteLoaded.
        loadFromCache();
        if (serverCall) {
            loadFromServer();
        }
    }

    public interface Callback {
        void onRemoteLoaded(@Nullable ArrayList<RestaurantData> restaurants);
        void onCacheLoaded(@Nullable ArrayList<RestaurantData> restaurants);
    }
}
