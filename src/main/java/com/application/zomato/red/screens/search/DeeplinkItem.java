package com.application.zomato.red.screens.search;

import android.os.AsyncTask;

import com.application.zomato.app.RequestWrapper;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;

/**
 * Loads one page of the Gold partner search ("gold/search.json", type "RED_SEARCH_RESULTS") from
 * start, with the search's filter and segment query and the page's own query parameters, through
 * RequestWrapper. It starts when made: onCache first (on the calling thread) tells whether it loads
 * the first page (start 0: a first load or a reload, which the list shows a loader for), then
 * onSuccess gets a page with restaurants, and onResponse a page without any, or null when it could
 * not be fetched.
 */
public abstract class DeeplinkItem extends AsyncTask<Void, Void, RedSearchResponse> {

    private static final String TYPE = "RED_SEARCH_RESULTS";
    private static final int CACHE_SECONDS = 300;

    protected final int start;
    private final String url;

    public DeeplinkItem(int start, String query, String queryParams) {
        this.start = start;
        this.url = ApiHttpClient.getBaseUrl() + "gold/search.json?start=" + start
                + (query == null ? "" : query)
                + (queryParams == null || queryParams.isEmpty() ? "" : "&" + queryParams)
                + NetworkUtils.getCommonParams();
        onCache(start == 0);
        execute();
    }

    @Override
    protected RedSearchResponse doInBackground(Void... voids) {
        Object result = RequestWrapper.fetchCached(url, TYPE, CACHE_SECONDS);
        return result instanceof RedSearchResponse ? (RedSearchResponse) result : null;
    }

    @Override
    protected void onPostExecute(RedSearchResponse result) {
        if (result != null && result.getRestaurants() != null && !result.getRestaurants().isEmpty()) {
            onSuccess(result, start);
        } else {
            onResponse(result);
        }
    }

    protected abstract void onCache(boolean hasCache);

    protected abstract void onSuccess(RedSearchResponse result, int start);

    protected abstract void onResponse(RedSearchResponse result);
}
