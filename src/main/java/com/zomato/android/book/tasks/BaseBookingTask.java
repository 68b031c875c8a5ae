/*
 * Base for booking network tasks. It holds the listener that results go to, plus the access token,
 * client id and user id, all read at construction for subclasses to send with their requests.
 */
package com.zomato.android.book.tasks;

import android.os.AsyncTask;

import com.zomato.android.book.util.BookingPrefs;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.zdatakit.interfaces.LifecycleListener;

public abstract class BaseBookingTask {
    protected LifecycleListener callback;
    AsyncTask<Void, Void, Object> task;

    String accessToken;
    String deviceId = ApiHttpClient.getClientId();
    String userId;

    /**
     * accessToken and userId come from the stored preferences, so a missing uid yields "0".
     */
    public BaseBookingTask() {
        accessToken = BookingPrefs.getString("access_token", "");
        userId = String.valueOf(BookingPrefs.getInt("uid", 0));
    }

    public void setCallback(LifecycleListener callback) {
        this.callback = callback;
    }
}
