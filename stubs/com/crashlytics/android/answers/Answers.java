// Stand-in for Crashlytics/Fabric (com.crashlytics.sdk.android, not on Maven Central), a crash and
// event reporting service that does not run here. Custom events go to the device log (logcat) only,
// under the tag "Answers".
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.d("Answers", event.toString());
    }
}
