package com.application.zomato.app;

import android.content.Context;

/**
 * The performance monitoring session (the monitoring service does not run here): whether it was
 * started, and the device and user it reports for.
 */
public class NewRelicManager {

    private static boolean started;
    private static String deviceId = "";
    private static String userId = "";
    private static String username = "";

    public static boolean isStarted() {
        return started;
    }

    public static void start(Context context) {
        started = true;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setUsername(String name) {
        username = name;
    }
}
