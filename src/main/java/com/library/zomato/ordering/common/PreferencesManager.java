/*
 * Typed static accessors over app preferences for ordering features: the last order rating, the
 * veg and egg filters, per-tab crystal state, app rating prompts and a joker time to live. Each
 * getter reads its key through the inherited AppPreferences helpers with a fixed default, and the
 * matching setter writes the same key. A getter therefore returns its default until its setter has
 * run. Per-tab values build their key by appending the tab id to a prefix.
 */
package com.library.zomato.ordering.common;

import com.zomato.commons.resources.AppPreferences;

public class PreferencesManager extends AppPreferences {

    // Prefs
    public static final String PROPERTY_APP_VERSION = "appVersion";

    public static final String JUMBO_START_TIME = "jumbo_start_time";
    public static final String APP_RATING_VERSION = "app_rating_version";
    public static final String POPUP_IDS = "popup_ids";
    public static final String MAKE_ORDER_CALL_INITIATED_TIMESTAMP = "initiated_order_make_call_timestamp";
    public static final String VALIDITY = "app_rating_validity";

    // Crystal
    public static final String ORDER_STATUS = "order_status";
    public static final String VIEW_STATE = "view_state";
    public static final String TOTAL_ORDERS_COUNT = "total_orders_count";
    public static final String TOTAL_ORDERS_VALUE_DISPLAY = "total_orders_value_display";
    public static final String ACCESS_UUID = "access_uuid";
    public static final String RATING_FEEDBACK_GIVEN = "rating_feedback_given";
    public static final String LAST_ORDER_RATING = "last_order_rating";

    public static final String KEY_TREATS_IS_SUBSCRIBED = "treatsIsSubscribed";
    public static final String KEY_TREATS_MEMBERSHIP_STATUS = "treatsMembershipStatus";
    public static final String KEY_TREATS_MEMBERSHIP_STATUS_COLOR = "treatsMembershipStatusColor";
    public static final String KEY_TREATS_MEMBERSHIP_URL = "treatsMembershipUrl";

    public static final String CLEVERTAP_IDENTIFIER = "CLEVERTAP_IDENTIFIER";
    public static final String NETWORK_LOG_LEVEL = "NETWORK_LOG_LEVEL";

    public static final String LOCATION = "location";
    public static final String DELIVERY_LOCATION = "delivery_location";
    public static final String LOCALITY = "locality";
    public static final String DELIVERY_LOCALITY = "delivery_locality";
    public static final String COUNRTY_COUNT = "country_count";
    public static final String CITY_ID = "city_id";

    public static final String APP_FIRST_RUN = "APP_FIRST_RUN";

    // Ads params
    public static final String AD_ID = "ad_id";
    public static final String CURRENT_CITY = "current_city";

    public static final String JOKER_TTL = "JOKER_TTL";
    public static final String KEY_IMG_PARAMS = "dynamic_image_params";
    public static final String IS_VEG_FILTER_APPLIED = "isVegFilterApplied";
    public static final String IS_EGG_FILTER_APPLIED = "isEggFilterApplied";

    public static final String IS_PRE_CRYSTAL = "isPreCrystal";

    public static void setLastOrderRating(int rating) {
        putInt(LAST_ORDER_RATING, rating);
    }

    public static int getLastOrderRating() {
        // Returns 0 when no rating has been saved.
        return getInt(LAST_ORDER_RATING, 0);
    }

    public static String getDynamicImageParams() {
        // Returns null when this key has never been written.
        return getString(KEY_IMG_PARAMS, null);
    }

    public static boolean getIsVegFilterApplied() {
        return getBoolean(IS_VEG_FILTER_APPLIED, false);
    }

    public static void setIsVegFilterApplied(boolean isApplied) {
        putBoolean(IS_VEG_FILTER_APPLIED, isApplied);
    }

    public static boolean getIsEggFilterApplied() {
        return getBoolean(IS_EGG_FILTER_APPLIED, false);
    }

    public static void setIsEggFilterApplied(boolean isApplied) {
        putBoolean(IS_EGG_FILTER_APPLIED, isApplied);
    }

    // Crystal

    public static int getOrderStatusByTabID(int tabId) {
        // The key is the prefix plus the tab id, so tab 42 gives order_status42, and -1 marks a
        // tab with no stored status. The view state prefix is different, so the two values of one
        // tab never share a key.
        return getInt(String.format("%s%d", ORDER_STATUS, tabId), -1);
    }

    public static void setOrderStatusByTabID(int tabId, int status) {
        putInt(String.format("%s%d", ORDER_STATUS, tabId), status);
    }

    public static int getCrystalViewStateByTabID(int tabId) {
        // Uses the same key scheme with the view_state prefix, for example view_state42, and an
        // unknown tab reads as 0.
        return getInt(String.format("%s%d", VIEW_STATE, tabId), 0);
    }

    public static void setCrystalViewStateByTabID(int tabId, int status) {
        putInt(String.format("%s%d", VIEW_STATE, tabId), status);
    }

    public static void removeCrystalData(int tabId) {
        // Deletes both per-tab keys together, so later reads fall back to -1 and 0.
        remove(String.format("%s%d", ORDER_STATUS, tabId));
        remove(String.format("%s%d", VIEW_STATE, tabId));
    }

    // App rating

    public static void setAppRatingTimeStamp(long timeStamp) {
        // Stored under the app_rating_validity key, and the getter returns 0 when it was never
        // set.
        putLong(VALIDITY, timeStamp);
    }

    public static long getAppRatingTimestamp() {
        return getLong(VALIDITY, 0);
    }

    public static boolean getRatingOrFeedbackGiven() {
        return getBoolean(RATING_FEEDBACK_GIVEN, false);
    }

    public static void setRatingOrFeedbackGiven(boolean value) {
        putBoolean(RATING_FEEDBACK_GIVEN, value);
    }

    public static int getAppRatingVersion() {
        return getInt(APP_RATING_VERSION, 0);
    }

    public static void setAppRatingVersion(int appRatingVersion) {
        putInt(APP_RATING_VERSION, appRatingVersion);
    }

    public static long getJokerTimeToLive() {
        // Returns 0 when no time to live has been stored.
        return getLong(JOKER_TTL, 0L);
    }

    public static void setJokerTimeToLive(long timeToLive) {
        putLong(JOKER_TTL, timeToLive);
    }
}
