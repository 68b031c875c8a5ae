package com.zomato.commons.logging;

import android.util.Log;

public class DebugLogger {

    public static String TAG = "ZLogger";
    /**
     * Off by default. While on, JumboManager prints events instead of queuing them.
     */
    public static boolean enabled = false;

    /**
     * Wrapper method to {@link android.util.Log#i(String, String)}
     *
     * @param tag tag name
     * @param msg message
     */
    public static void info(String tag, String msg) {

        // A null msg is skipped, but a null tag is passed through.
        if (enabled && msg != null) {
            Log.i(tag, msg);
        }
    }

    public static void debug(Object msg) {

        logWithCaller(msg);
    }

    /**
     * Call to debug the caller who is calling this method.
     * In some cases, you may forgot details of execution flow, use this method
     * to track the path of the current execution
     */
    public static void debugCaller() {

        logWithCaller("");
    }

    private static void logWithCaller(Object msg) {

        if (enabled) {

            String method = "";
            String klz = "";

            try {
                // Index 0 is logWithCaller, 1 is debug or debugCaller, and 2 is their caller.
                // Calling logWithCaller from anywhere else shifts this.
                StackTraceElement elem = new Throwable().getStackTrace()[2];
                method = elem.getMethodName();
                klz = elem.getClassName();
            } catch (Exception e) {
                e.printStackTrace();
            }

            info(TAG, klz + " - " + method + ": " + msg);
        }
    }
}
