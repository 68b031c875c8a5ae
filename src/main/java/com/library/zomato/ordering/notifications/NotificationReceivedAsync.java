/*
 * Sends one notification event to the server on an AsyncTask and passes a one-element result array
 * back to the subclass on the main thread. The constructor only stores the group id and action, so
 * nothing is sent until startAsync, and each call to startAsync sends a new request.
 */
package com.library.zomato.ordering.notifications;

import android.os.AsyncTask;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.notifications.payload.TrackResponse;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Tells the server what happened to an order notification (push_received.json with its group id
 * and the action: received, opened, dismissed), off the main thread. onFinish gets
 * {"success"} when the server took it, {"failed"} otherwise, so the caller can retry.
 */
public abstract class NotificationReceivedAsync {

    public static final String ACTION_RECEIVED = "received";
    public static final String ACTION_OPENED = "opened";
    public static final String ACTION_DISMISSED = "dismissed";

    /**
     * Retrofit maps the three arguments to the form fields track_id, action and
     * notification_displayed.
     */
    interface Service {
        @FormUrlEncoded
        @POST("push_received.json")
        retrofit2.Call<TrackResponse> track(@Field("track_id") String groupId, @Field("action") String action,
                                             @Field("notification_displayed") int displayed);
    }

    private final String groupId;
    private final String action;

    public NotificationReceivedAsync(String groupId, String action) {
        this.groupId = groupId;
        this.action = action;
    }

    protected abstract void onFinish(Object[] results);

    public void startAsync() {
        new AsyncTask<Void, Void, Object[]>() {
            @Override
            protected Object[] doInBackground(Void... voids) {
                try {
                    // notification_displayed is always sent as 1. The blocking execute() runs on
                    // the background thread here.
                    Response<TrackResponse> response = RetrofitProvider.createService(Service.class)
                            .track(groupId, action, 1).execute();
                    // All three checks must pass: an HTTP 2xx, a parsed body, and the body's own
                    // success flag. For example, a 200 whose body reports isSuccess false still
                    // yields "failed".
                    boolean ok = response.isSuccessful() && response.body() != null && response.body().isSuccess();
                    return new Object[]{ok ? "success" : "failed"};
                } catch (Exception e) {
                    // Any exception, from the network or from parsing, is logged and reported as
                    // "failed" instead of escaping the background thread.
                    CrashlyticsLogger.logException(e);
                    return new Object[]{"failed"};
                }
            }

            @Override
            protected void onPostExecute(Object[] results) {
                // onPostExecute runs on the main thread, so subclasses can update the UI in
                // onFinish.
                onFinish(results);
            }
        }.execute();
    }
}
