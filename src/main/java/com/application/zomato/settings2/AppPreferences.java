/*
 * Typed static getters and setters for individual app settings, each bound to one fixed preference
 * key and delegating to the inherited commons getInt, putInt, getLong, putLong, getBoolean,
 * putBoolean and getString helpers. The three rating counters, the rating validity and the
 * feedback flag can be both read and written here, while uid, app id and run count are only read,
 * since this class has no setters for them.
 */
package com.application.zomato.settings2;

/**
 * Static accessors over the commons AppPreferences. Getters return 0, 0L, false or "" when a key is absent.
 */
public class AppPreferences extends com.zomato.commons.resources.AppPreferences {
    /**
     * Public and non-final; BookingLauncher and OrderSdkInitializer read the app id through this
     * key with getString directly instead of calling getAppId.
     */
    public static String appIdKey = "app_id";
    public static String settingsName = "application_settings";

    public static int getBookmarksCountRating() {
        return getInt("bookmarks_count_rating", 0);
    }

    public static void setBookmarksCountRating(int count) {
        AppPreferences.putInt("bookmarks_count_rating", count);
    }


    public static int getReviewsCountRating() {
        return getInt("reviews_count_rating", 0);
    }

    public static void setReviewsCountRating(int count) {
        AppPreferences.putInt("reviews_count_rating", count);
    }

    public static int getPhotosCountRating() {
        return getInt("photos_count_rating", 0);
    }

    public static void setPhotosCountRating(int count) {
        AppPreferences.putInt("photos_count_rating", count);
    }

    /**
     * Stores the value as given under app_rating_validity, and getAppRatingValidity returns 0L
     * until it has been set.
     */
    public static void setAppRatingValidity(long ttl) {
        putLong("app_rating_validity", ttl);
    }

    public static long getAppRatingValidity() {
        return getLong("app_rating_validity", 0L);
    }

    public static boolean getRatingFeedbackGiven() {
        return getBoolean("rating_feedback_given", false);
    }

    public static void setRatingFeedbackGiven(boolean value) {
        putBoolean("rating_feedback_given", value);
    }

    /**
     * There is only a setter here; CacheCleaner reads clear_cache with getBoolean and writes true
     * after a successful delete, or false after a failed one.
     */
    public static void setClearCache(boolean value) {
        putBoolean("clear_cache", value);
    }

    /**
     * Returns 0 when no uid is stored, and BookingLauncher treats any value not above 0 as no
     * signed-in user.
     */
    public static int getUid() {
        return getInt("uid", 0);
    }

    public static String getAppId() {
        return getString(appIdKey, "");
    }

    public static int getAppRuns() {
        return getInt("app_runs", 0);
    }

    public static boolean isGeofenceEnabled() {
        return getBoolean("geofence_enabled", false);
    }

    public static void setGeofenceEnabled(boolean value) {
        putBoolean("geofence_enabled", value);
    }

}
