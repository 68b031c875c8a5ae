package com.application.zomato.activities;

import android.os.AsyncTask;

import com.application.zomato.app.RequestWrapper;
import com.application.zomato.model.RestaurantData;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;

import java.util.ArrayList;

/**
 * Loads the restaurants suggested to the signed-in user for a review (places visited or viewed
 * lately). onStart runs before the request, onResults with the list after it (null when the
 * request failed).
 */
public abstract class SuggestionsTask extends AsyncTask<Void, Void, ArrayList<RestaurantData>> {

    @Override
    protected void onPreExecute() {
        onStart();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ArrayList<RestaurantData> doInBackground(Void... voids) {
        String url = ApiHttpClient.getBaseUrl() + "review_suggestions.json?" + NetworkUtils.getCommonParams();
        return (ArrayList<RestaurantData>) RequestWrapper.fetchDirect(url, "REVIEW_SUGGESTIONS", 0);
    }

    @Override
    protected void onPostExecute(ArrayList<RestaurantData> results) {
        onResults(results);
    }

    protected abstract void onStart();

    protected abstract void onResults(ArrayList<RestaurantData> results);
}
