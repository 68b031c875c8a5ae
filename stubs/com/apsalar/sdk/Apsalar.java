// Stand-in for the Apsalar (Singular) SDK (com.apsalar.sdk, not on Maven Central), an attribution
// service that does not run here. No install is attributed here, so a registered handler is never
// given a deferred deep link.
package com.apsalar.sdk;

import android.content.Context;

public final class Apsalar {
    private static int deferredDeepLinkTimeout;
    private static DeferredDeepLinkHandler deferredDeepLinkHandler;

    private Apsalar() {
    }

    /** Starts (or resumes) the attribution session of this run; nothing is reported here. */
    public static void startSession(Context context) {
        ApSingleton.setContext(context);
    }

    public static void setDeferredDeepLinkTimeout(Context context, int seconds) {
        ApSingleton.setContext(context);
        deferredDeepLinkTimeout = seconds;
    }

    public static void registerDeferredDeepLinkHandler(Context context, DeferredDeepLinkHandler handler) {
        ApSingleton.setContext(context);
        deferredDeepLinkHandler = handler;
    }

    public static void unregisterApsalarReceiver() {
        deferredDeepLinkHandler = null;
    }
}
