package com.application.zomato.red.screens.search.filter;

import android.os.AsyncTask;

import com.application.zomato.app.RequestWrapper;
import com.library.zomato.ordering.data.FilterCategory;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;

import java.util.HashMap;

/**
 * Loads the Gold search's filter categories ("gold/filters.json", type "RED_SEARCH_FILTERS")
 * through RequestWrapper. It starts when made; onSuccess gets the categories by key (empty or null
 * when the server gave none), onFailure runs when nothing could be read, and onFinished after
 * either.
 */
public abstract class FilterFetchCallback extends AsyncTask<Void, Void, Object> {

    private static final String TYPE = "RED_SEARCH_FILTERS";

    private final String url;

    public FilterFetchCallback() {
        url = ApiHttpClient.getBaseUrl() + "gold/filters.json?" + NetworkUtils.getCommonParams();
        execute();
    }

    @Override
    protected Object doInBackground(Void... voids) {
        return RequestWrapper.fetchDirect(url, TYPE, 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
        if (result instanceof HashMap) {
            onSuccess((HashMap<String, FilterCategory>) result);
        } else {
            onFailure();
        }
        onFinished();
    }

    protected abstract void onSuccess(HashMap<String, FilterCategory> filterCategoryHashMap);

    protected abstract void onFailure();

    protected abstract void onFinished();
}
