package com.zomato.commons.keyexchange;

import android.os.Handler;
import android.os.Looper;

import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.AppPreferences;

/**
 * First-run network setup, off the main thread: runs the key exchange and stores whether the
 * pinned client can be used from the next start ("use_zomato_client"). onConfigFetched gets the
 * result on the main thread.
 */
public abstract class ConfigTask {

    protected abstract void onConfigFetched(boolean isSuccess);

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean success = NetworkUtils.storeFbToken();
                AppPreferences.putBoolean("use_zomato_client", success);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onConfigFetched(success);
                    }
                });
            }
        }, "ConfigTask").start();
    }
}
