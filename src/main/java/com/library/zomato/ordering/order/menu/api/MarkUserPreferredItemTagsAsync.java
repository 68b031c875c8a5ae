package com.library.zomato.ordering.order.menu.api;

import android.os.AsyncTask;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.RetrofitProvider;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Saves the user's food preference filter on the menu (veg only, and so on) as their preferred item
 * tags: order/mark_user_preferred_item_tags.json with the comma-separated tag ids and whether the
 * filter was switched on. Starts at once when constructed; asyncStarted and asyncFinished run on
 * the main thread around the request, asyncFinished also when it fails.
 */
public abstract class MarkUserPreferredItemTagsAsync {

    interface Service {
        @FormUrlEncoded
        @POST("order/mark_user_preferred_item_tags.json")
        Call<ResponseBody> markPreferredTags(@Field("tag_ids") String tagIds, @Field("switch_on") int switchOn);
    }

    public MarkUserPreferredItemTagsAsync(final boolean switchOn, final String tagIds) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                asyncStarted();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    return RetrofitProvider.createService(Service.class)
                            .markPreferredTags(tagIds, switchOn ? 1 : 0).execute().isSuccessful();
                } catch (Exception e) {
                    CrashlyticsLogger.logException(e);
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean success) {
                asyncFinished();
            }
        }.execute();
    }

    protected abstract void asyncStarted();

    protected abstract void asyncFinished();
}
