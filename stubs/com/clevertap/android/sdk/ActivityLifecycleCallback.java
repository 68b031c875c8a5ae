// Stand-in for CleverTap (com.clevertap.android:clevertap-android-sdk 3.x; only androidx releases
// are served), a user-engagement service that does not run here. Nothing is tracked per screen.
package com.clevertap.android.sdk;

import android.app.Application;

public final class ActivityLifecycleCallback {
    private ActivityLifecycleCallback() {
    }

    public static synchronized void register(Application application) {
    }
}
