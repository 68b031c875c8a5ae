package com.application.zomato.activities;

import android.net.Uri;
import android.os.AsyncTask;

import com.application.zomato.app.RequestWrapper;
import com.application.zomato.model.RestaurantData;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;

import java.util.ArrayList;

/**
 * Searches restaurants by name for the given query. onStart runs before the request with the
 * query, onResults with the matches after it (null when the request failed).
 */
public abstract class SearchTask extends AsyncTask<Void, Void, ArrayList<RestaurantData>> {

    private final String query;

    public SearchTask(String query) {
        this.query = query;
    }

    @Override
    protected void onPreExecute() {
        onStart(query);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ArrayList<RestaurantData> doInBackground(Void... voids) {
        String url = ApiHttpClient.getBaseUrl() + "search_restaurants.json?q=" + Uri.encode(query)
                + NetworkUtils.getCommonParams();
        return (ArrayList<RestaurantData>) RequestWrapper.fetchDirect(url, "REVIEW_SUGGESTIONS", 0);
    }

    @Override
    protected void onPostExecute(ArrayList<RestaurantData> results) {
        onResults(results);
    }

    protected abstract void onStart(String query);

    protected abstract void onResults(ArrayList<RestaurantData> results);
}
