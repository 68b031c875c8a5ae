/*
 * Compares the calling thread's Looper with the main Looper, so a thread without a Looper gives
 * false.
 */
package com.application.zomato.settings2;

import android.os.Looper;

public class MainThreadChecker {
    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
