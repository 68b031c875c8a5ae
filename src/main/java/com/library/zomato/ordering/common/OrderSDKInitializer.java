/*
 * Holds the settings a host app supplies to start the ordering SDK and checks them before use. The
 * caller fills the fields through the setters and then calls validate. validate stops at the first
 * missing value, logs it with an exception attached and returns false. The fields are
 * package-private, so other code in this package can also set them directly.
 */
package com.library.zomato.ordering.common;

import android.content.Context;
import android.util.Log;

public class OrderSDKInitializer {

    /**
     * Log tag for every validation error in validate.
     */
    String TAG = "OrderSDK";
    Context context;
    /**
     * Drawable resource ids, where 0 means unset, as validate checks.
     */
    int appIcon;
    int notificationIcon;
    boolean isWhiteLabelApp;
    String whiteLabelAppId;
    String accessToken;
    String appId;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(int appIcon) {
        this.appIcon = appIcon;
    }

    public int getNotificationIcon() {
        return notificationIcon;
    }

    public void setNotificationIcon(int notificationIcon) {
        this.notificationIcon = notificationIcon;
    }

    public boolean isWhiteLabelApp() {
        return isWhiteLabelApp;
    }

    public void setIsWhiteLabelApp(boolean isWhiteLabelApp) {
        this.isWhiteLabelApp = isWhiteLabelApp;
    }

    public String getWhiteLabelAppId() {
        return whiteLabelAppId;
    }

    public void setWhiteLabelAppId(String whiteLabelAppId) {
        this.whiteLabelAppId = whiteLabelAppId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * The checks run in a fixed order and only the first failure is logged, so a setup missing
     * both the context and the app id reports only the context. Each exception is built only to
     * carry a stack trace into the log and is never thrown.
     */
    public boolean validate() {
        if(context == null) {
            Log.e(TAG, "Aborting...", new OrderSDKInitializerException("Context Missing."));
            return false;
        }
        if(appId == null) {
            Log.e(TAG, "Aborting...", new OrderSDKInitializerException("App ID Missing."));
            return false;
        }
        // A white-label id is required only when the white-label flag is true.
        if(isWhiteLabelApp && whiteLabelAppId == null) {
            Log.e(TAG, "Aborting...", new OrderSDKInitializerException("WLA ID Missing."));
            return false;
        }
        if(appIcon == 0) {
            Log.e(TAG, "Aborting...", new OrderSDKInitializerException("App Icon Drawable Missing."));
            return false;
        }
        if(notificationIcon == 0) {
            Log.e(TAG, "Aborting...", new OrderSDKInitializerException("Notification Small Icon Drawable Missing."));
            return false;
        }
        return true;
    }
}
