/*
 * Runs the user-info request off the main thread and reports back on the main thread. onPreExecute
 * calls onStart, doInBackground makes the blocking call, and onPostExecute passes the parsed body
 * to onFinish. Any exception is logged and becomes a null result, so every onFinish implementation
 * must accept null.
 */
package com.library.zomato.ordering.personaldetails;

import android.os.AsyncTask;

import com.library.zomato.ordering.data.OrderPrerequisites;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.RetrofitProvider;

/**
 * Fetches the user's details as the server has them (order/get_user_info.json): onStart before,
 * onFinish after on the main thread, with null when the request failed.
 */
public abstract class GetUserInfoAsync extends AsyncTask<Void, Void, OrderPrerequisites> {

    private final int userId;

    public GetUserInfoAsync(int userId) {
        this.userId = userId;
    }

    protected abstract void onStart();

    protected abstract void inProgress();

    protected abstract void onFinish(OrderPrerequisites orderPrerequisites);

    @Override
    protected void onPreExecute() {
        onStart();
    }

    @Override
    protected OrderPrerequisites doInBackground(Void... voids) {
        try {
            // execute() blocks until the reply arrives, which doInBackground allows because it
            // runs on a worker thread. Retrofit's body() is null for a non-2xx reply, so a null
            // can also reach onFinish without any exception.
            return RetrofitProvider.createService(PersonalDetailsService.class).getUserInfo(userId).execute().body();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(OrderPrerequisites orderPrerequisites) {
        onFinish(orderPrerequisites);
    }
}
