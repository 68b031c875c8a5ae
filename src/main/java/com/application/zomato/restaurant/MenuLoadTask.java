package com.application.zomato.restaurant;

import android.content.Context;
import android.os.AsyncTask;

import com.application.zomato.app.RequestWrapper;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.restaurantkit.newRestaurant.model.MenuClassified;

/**
 * Loads a restaurant's menu pages (their photos grouped under labels) from the server, through
 * RequestWrapper's cache. The caller receives the result in onResult, null when it could not be
 * fetched.
 */
public abstract class MenuLoadTask extends AsyncTask<Void, Integer, MenuClassified> {

    private static final int CACHE_SECONDS = 86400;

    protected final Context context;
    private final String url;

    /**
     * @param extraParams query parameters added to the request ("" for none), such as the search
     *                    position when the menu was opened from search
     */
    public MenuLoadTask(Context context, int resId, String extraParams) {
        this.context = context;
        this.url = ApiHttpClient.getBaseUrl() + "restaurant_menu.json?res_id=" + resId
                + (extraParams == null || extraParams.isEmpty() ? "" : "&" + extraParams)
                + NetworkUtils.getCommonParams();
    }

    @Override
    protected MenuClassified doInBackground(Void... voids) {
        return (MenuClassified) RequestWrapper.fetchCached(url, "restaurantMenu", CACHE_SECONDS);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(MenuClassified result) {
        onResult(result);
    }

    protected abstract void onResult(MenuClassified result);

    protected abstract void onProgress(int progress);
}
