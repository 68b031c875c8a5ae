// Stand-in for Crashlytics/Fabric (com.crashlytics.sdk.android, not on Maven Central), a crash and
// event reporting service that does not run here. Reports go to the device log (logcat) only, under
// the tag "Crashlytics".
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public final class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static volatile CrashlyticsCore core = new CrashlyticsCore.Builder().build();

    private Crashlytics() {
    }

    private static boolean enabled() {
        return !core.isDisabled();
    }

    /**
     * Crashlytics keeps this message for the next crash report without writing it to logcat. This
     * stub writes it to logcat at debug level instead.
     */
    public static void log(String msg) {
        if (enabled()) {
            Log.d(TAG, msg);
        }
    }

    public static void log(int priority, String tag, String msg) {
        if (enabled()) {
            Log.println(priority, tag, msg);
        }
    }

    public static void logException(Throwable throwable) {
        if (enabled()) {
            Log.w(TAG, throwable);
        }
    }

    public static void setString(String key, String value) {
        log(key + " = " + value);
    }

    public static void setUserIdentifier(String identifier) {
        setString("userIdentifier", identifier);
    }

    public static void setUserName(String name) {
        setString("userName", name);
    }

    public static final class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Builder answers(Answers answers) {
            return this;
        }

        public Crashlytics build() {
            if (core != null) {
                Crashlytics.core = core;
            }
            return new Crashlytics();
        }
    }
}
