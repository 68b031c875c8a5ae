// Stand-in for CleverTap (com.clevertap.android:clevertap-android-sdk 3.x; only androidx releases
// are served), a user-engagement service that does not run here.
package com.clevertap.android.sdk;

public final class NotificationInfo {
    public final boolean fromCleverTap;
    public final boolean shouldRender;

    NotificationInfo(boolean fromCleverTap, boolean shouldRender) {
        this.fromCleverTap = fromCleverTap;
        this.shouldRender = shouldRender;
    }
}
