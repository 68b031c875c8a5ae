/*
 * Uploads one batch of analytics events and settles it in JumboManager's queue by the outcome.
 * doInBackground runs upload off the main thread, and onPostExecute passes its result to
 * handleResult on the main thread. Both static methods can also be called directly in that order.
 * The array given to the constructor is the one posted and then settled.
 */
package com.zomato.commons.logging.jumbo;

import android.os.AsyncTask;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo2.network.JumboApiClient;
import com.zomato.commons.logging.jumbo2.network.JumboNetworkInterface;
import com.zomato.commons.logging.jumbo2.prefs.JumboPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Posts one batch of queued events ({"app_payload": [...]}) to the analytics URL. A delivered
 * batch leaves the queue; a failed one is released to be batched again.
 */
class BatchUploadTask extends AsyncTask<Long, Void, Boolean> {
    private final JSONArray batch;

    BatchUploadTask(JSONArray batch) {
        this.batch = batch;
    }

    /**
     * The Long arguments are ignored.
     */
    @Override
    protected Boolean doInBackground(Long... params) {
        return upload(batch);
    }

    @Override
    protected void onPostExecute(Boolean delivered) {
        handleResult(delivered, batch);
    }

    /**
     * Any failure, from building the JSON to the network call, is logged and becomes false, so
     * true only ever means a 2xx answer.
     */
    static boolean upload(JSONArray batch) {
        try {
            JSONObject body = new JSONObject();
            body.put("app_payload", batch);
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), body.toString());
            Response<String> response = new JumboApiClient(JumboPrefs.getConfigProvider().getConfig())
                    .create(JumboNetworkInterface.class).postAppPayload(requestBody).execute();
            return response.isSuccessful();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            return false;
        }
    }

    static void handleResult(boolean delivered, JSONArray batch) {
        if (delivered) {
            JumboManager.removeEvents(batch);
        } else {
            JumboManager.discardEvents(batch);
        }
    }
}
