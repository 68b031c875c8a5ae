package com.application.zomato.app;

import com.zomato.commons.resources.AppPreferences;

/**
 * The app's remote switches. There is no remote configuration service here: the switches are
 * the stored preferences, with their defaults.
 */
public class RemoteConfigHelper {

    private static boolean newRelicEnabled;

    public static void init() {
        newRelicEnabled = AppPreferences.getBoolean("remote_new_relic_enabled", false);
    }

    public static boolean isNewRelicEnabled() {
        return newRelicEnabled;
    }
}
