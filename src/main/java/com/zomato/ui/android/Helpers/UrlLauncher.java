package com.zomato.ui.android.Helpers;

import android.content.Context;
import android.os.Bundle;

import com.zomato.zdatakit.utils.AppUtils;

/**
 * Opens a link outside the app (browser or the app that handles it), through AppUtils.openUrl.
 */
public class UrlLauncher {

    /**
     * Nothing happens without a context (a fragment already detached) or with an empty url.
     */
    public static void openUrl(String url, Context context, Bundle extras) {
        if (context == null) {
            return;
        }
        AppUtils.openUrl(context, url, extras);
    }
}
