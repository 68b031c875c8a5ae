/*
 * Prepares networking at startup. It loads any stored pinned key into PinnedTrustManager before
 * the clients are built, initializes ApiHttpClient, and then picks a client. The retry client is
 * used only when the stored client preference is true and this is not the first run. Otherwise the
 * plain client is used and a ConfigTask with an empty callback is started.
 */
package com.zomato.commons.network;

import android.content.Context;

import com.zomato.commons.keyexchange.ConfigTask;
import com.zomato.commons.keyexchange.PinnedTrustManager;
import com.zomato.commons.resources.AppPreferences;

public class NetworkBootstrap {
    public static void initialize(NetworkConfig config, Context context) {
        if (AppPreferences.contains("fb_token_dh")) {
            String fbToken = AppPreferences.getString("fb_token_dh", "");
            PinnedTrustManager.setPinnedKey(fbToken);
        }

        ApiHttpClient.initialize(config, context);
        boolean result = AppPreferences.getBoolean("use_zomato_client", true);
        boolean firstRun = AppPreferences.getBoolean("APP_FIRST_RUN", true);
        if (result && !firstRun) {
            ApiHttpClient.setUseRetryClient(true);
        } else {
            ApiHttpClient.setUseRetryClient(false);
            new ConfigTask() {
                @Override
                protected void onConfigFetched(boolean isSuccess) {
                }
            }.start();
        }

        // reset APP_FIRST_RUN as false
        if (firstRun) {
            // Cleared only after the choice above, so the first launch always uses the plain
            // client and later launches follow the preference.
            AppPreferences.putBoolean("APP_FIRST_RUN", false);
        }
    }
}
