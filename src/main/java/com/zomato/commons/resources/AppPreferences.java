/*
 * Static key-value store over one private SharedPreferences file named "application_settings".
 * Initialize opens the file, and every getter and writer then goes through the shared prefs field.
 * Initialize must run first: the getters, putStringSet, remove and both contains checks
 * dereference prefs directly, so they throw NullPointerException before it runs. The other writers
 * check for null and silently skip instead. putBoolean, putInt, putFloat and putLong commit
 * synchronously, while putString and putStringSet apply asynchronously.
 */
package com.zomato.commons.resources;

import android.content.Context;
import android.content.SharedPreferences;

import com.zomato.commons.logging.CrashlyticsLogger;

import java.util.ConcurrentModificationException;
import java.util.Set;

public class AppPreferences {

    /**
     * Public key names for callers; within this class only UID is read, by getUserID.
     */
    public static final String APP_FIRST_RUN = "APP_FIRST_RUN";
    public static final String RUNNR_ONLY = "RUNNR_ONLY";
    public static final String CHAT_TOKEN_MIGRATION = "ChatTokenMigration";
    public static final String ACCESS_TOKEN_MIGRATION = "AccTokenMigration";
    public final static String SHOULD_SHOW_LOYALTY_INTRO = "should_show_intro";
    public static final String CITY_DETAILS_IS_METRIC = "city_details_is_metric";
    public static final String O2_CITY_ID = "o2_city_id";
    public static final String UID = "uid";
    public static final String JUMBO_PREF_SESSION_ID_KEY = "jumbo_session_id";
    /**
     * Null until Initialize runs; every accessor below reads through this one field.
     */
    private static SharedPreferences prefs;

    public static void Initialize(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("application_settings", 0);
    }

    public static String getString(final String s, final String s2) {
        return prefs.getString(s, s2);
    }

    public static boolean getBoolean(final String s, final boolean def) {
        return prefs.getBoolean(s, def);
    }

    public static long getLong(final String s, final long def) {
        return prefs.getLong(s, def);
    }

    public static float getFloat(final String s, final float def) {
        return prefs.getFloat(s, def);
    }

    public static Set<String> getStringSet(final String key, final Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    public static void putStringSet(final String key, final Set<String> values){
        prefs.edit().putStringSet(key, values).apply();
    }

    public static void putBoolean(final String key, final boolean value) {
        try {
            if (prefs != null) {
                // commit blocks until the write finishes, and its success flag is ignored; a
                // ConcurrentModificationException raised while editing is logged rather than
                // passed to the caller.
                prefs.edit().putBoolean(key, value).commit();
            }
        } catch (ConcurrentModificationException e) {
            CrashlyticsLogger.logException(e);
        }
    }

    public static void putString(final String key, final String value) {
        if (prefs != null) {
            try {
                // apply queues the disk write and returns at once, unlike the commit-based
                // writers.
                prefs.edit().putString(key, value).apply();
            } catch (ConcurrentModificationException e) {
                CrashlyticsLogger.logException(e);
            }
        }
    }

    public static void putInt(final String key, final int value) {
        try {
            if (prefs != null) {
                prefs.edit().putInt(key, value).commit();
            }
        } catch (ConcurrentModificationException e) {
            CrashlyticsLogger.logException(e);
        }
    }

    public static void putFloat(final String key, final float value) {
        try {
            if (prefs != null) {
                prefs.edit().putFloat(key, value).commit();
            }
        } catch (ConcurrentModificationException e) {
            CrashlyticsLogger.logException(e);
        }
    }

    public static void putLong(final String key, final long value) {
        try {
            if (prefs != null) {
                prefs.edit().putLong(key, value).commit();
            }
        } catch (ConcurrentModificationException e) {
            CrashlyticsLogger.logException(e);
        }
    }

    public static boolean containsKey(final String key) {
        return prefs.contains(key);
    }

    public static void remove(final String key) {
        prefs.edit().remove(key).apply();
    }

    public static int getCurrentCityId() {
        // Returns -1 when nothing is stored under "city_id".
        return getInt("city_id", -1);
    }

    public static int getInt(final String s, final int def) {
        return prefs.getInt(s, def);
    }

    public static int getUserID() {
        // Returns 0 when no user id is stored.
        return getInt(UID, 0);
    }

    public static boolean contains(String key) {
        // Same check as containsKey.
        return prefs.contains(key);
    }

    public static String getDeviceId() {
        // Returns an empty string when "app_id" has not been stored.
        return getString("app_id", "");
    }
}
