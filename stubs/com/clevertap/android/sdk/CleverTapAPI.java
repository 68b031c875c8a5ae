// Stand-in for CleverTap (com.clevertap.android:clevertap-android-sdk 3.x; only androidx releases
// are served), a user-engagement service that does not run here. The profile is kept in memory;
// events and tokens are sent nowhere. A push is CleverTap's when its extras carry "wzrk_pn"; none
// arrives here.
package com.clevertap.android.sdk;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CleverTapAPI {
    private static CleverTapAPI defaultInstance;

    private final String cleverTapId = "__" + UUID.randomUUID().toString().replace("-", "");
    private final Map<String, Object> profile = new HashMap<>();

    private CleverTapAPI() {
    }

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI();
        }
        return defaultInstance;
    }

    public static NotificationInfo getNotificationInfo(Bundle extras) {
        boolean fromCleverTap = extras != null && extras.containsKey("wzrk_pn");
        return new NotificationInfo(fromCleverTap, fromCleverTap && extras.containsKey("nm"));
    }

    public static void createNotification(Context context, Bundle extras) {
    }

    public void enableDeviceNetworkInfoReporting(boolean value) {
    }

    public void setOptOut(boolean userOptOut) {
    }

    public String getCleverTapID() {
        return cleverTapId;
    }

    public synchronized void pushProfile(Map<String, Object> profile) {
        this.profile.putAll(profile);
    }

    public synchronized void onUserLogin(Map<String, Object> profile) {
        this.profile.clear();
        this.profile.putAll(profile);
    }

    public synchronized Object getProperty(String name) {
        return profile.get(name);
    }

    public void pushEvent(String eventName) {
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
    }

    public void pushFcmRegistrationId(String fcmId, boolean register) {
    }
}
