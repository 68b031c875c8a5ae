// Stand-in for the Apsalar (Singular) SDK (com.apsalar.sdk, not on Maven Central), an attribution
// service that does not run here. Holds the application context the SDK was given.
package com.apsalar.sdk;

import android.content.Context;

public final class ApSingleton {
    private static Context context;

    private ApSingleton() {
    }

    static synchronized void setContext(Context context) {
        ApSingleton.context = context.getApplicationContext();
    }

    public static synchronized Context getContext() {
        return context;
    }
}
