// Stand-in for Crashlytics/Fabric (com.crashlytics.sdk.android, not on Maven Central), a crash and
// event reporting service that does not run here. Fabric.with marks the kits as started; nothing is
// sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private static volatile boolean initialized;

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        initialized = true;
        return new Fabric();
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
