/*
 * Persists the location-tracking module's settings, run flags, counters and small JSON-encoded
 * objects in one private SharedPreferences file opened by init(Context). Every nested group
 * funnels reads and writes through the outer class's static put and get helpers, so all groups
 * share that one SharedPreferences instance and the one static Gson instance. getLocationConfig
 * and setLocationConfig gather sixteen of those values into a TrackingSettings object and scatter
 * them back, while GeolocationPrefs keeps a persisted stack of accuracy modes that
 * getActiveModeConfig resolves to a location request config. init must run before any other call,
 * because every helper dereferences the static prefs field.
 */
package com.application.zomato.exact.userLocationTracking.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.application.zomato.exact.userLocationTracking.configuration.settings.LocationRequestConfig;
import com.application.zomato.exact.userLocationTracking.configuration.settings.TrackingSettings;
import com.application.zomato.exact.userLocationTracking.configuration.network.GeofenceConfig;
import com.application.zomato.exact.userLocationTracking.services.geoLocation.AccuracyMode;
import com.application.zomato.exact.userLocationTracking.tracking.exact.model.LocationFix;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds no state of its own: the singleton only routes the static helpers through the instance
 * methods getPrefs and getEditor, while the real data lives in the static prefs field.
 */
public class TrackingPrefs {

    /**
     * Created eagerly with the class, so getInstance never returns null and needs no locking.
     */
    private static TrackingPrefs instance = new TrackingPrefs();

    public static TrackingPrefs getInstance() {
        return instance;
    }

    /**
     * Stays null until init runs; any put or get before then throws a NullPointerException from
     * getEditor or getPrefs.
     */
    private static SharedPreferences prefs;

    /**
     * One shared Gson instance serialises every stored object and collection; Gson instances can
     * be shared across threads.
     */
    private static Gson gson = new Gson();

    private TrackingPrefs() {
    }

    /**
     * Call once with any Context before touching the other methods; calling it again just reopens
     * the same named file in private mode.
     */
    public static void init(Context context) {
        prefs = context.getSharedPreferences("exact_prefs", Context.MODE_PRIVATE);
    }

    private SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Each call returns a new Editor, so every put helper below changes a single key and saves it
     * on its own.
     */
    private SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a
     * following get sees the new value straight away.
     */
    public static void putString(String key, String value) {
        TrackingPrefs.getInstance().getEditor().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        TrackingPrefs.getInstance().getEditor().putInt(key, value).apply();
    }

    /**
     * Private, but the nested classes can still call it because they sit inside this class.
     */
    private static void putLong(String key, long value) {
        TrackingPrefs.getInstance().getEditor().putLong(key, value).apply();
    }

    private static void putBoolean(String key, boolean value) {
        TrackingPrefs.getInstance().getEditor().putBoolean(key, value).apply();
    }

    /**
     * The read helpers are private, so outside code reads values only through the typed getters of
     * the nested groups.
     */
    private static String getString(String key, String defaultValue) {
        return TrackingPrefs.getInstance().getPrefs().getString(key, defaultValue);
    }

    private static int getInt(String key, int defaultValue) {
        return TrackingPrefs.getInstance().getPrefs().getInt(key, defaultValue);
    }

    private static long getLong(String key, long defaultValue) {
        return TrackingPrefs.getInstance().getPrefs().getLong(key, defaultValue);
    }

    private static boolean getBoolean(String key, boolean defaultValue) {
        return TrackingPrefs.getInstance().getPrefs().getBoolean(key, defaultValue);
    }

    /**
     * Uses commit() instead of apply(), so the wipe of every key in the file is written
     * synchronously before the method returns.
     */
    public static void clearAll() {
        TrackingPrefs.getInstance().getEditor().clear().commit();
    }

    /**
     * Builds a new TrackingSettings on each call from the stored values; any key never written
     * yields the default hard-coded in its getter, such as a 2592000000 fence TTL or a settle
     * count of 2.
     */
    public static TrackingSettings getLocationConfig() {
        TrackingSettings config = new TrackingSettings();
        config.setTrackingEnabled(EnabledPrefs.isTrackingEnabled());
        config.setCollectionEnabled(EnabledPrefs.isCollectionEnabled());

        config.setFenceTtl(GeofencePrefs.getTimeToLive());
        config.setDormantLocationMode(TrackingFlagsPrefs.isDormantLocationMode());

        // The settle and unsettle counts map to the on-stop and non-on-stop qualifying counts of
        // ActivityRecognitionPrefs.
        config.setSettleQualifyingCount(ActivityRecognitionPrefs.getQualifyingCountForOnStop());
        config.setUnsettleQualifyingCount(ActivityRecognitionPrefs.getQualifyingCountForNonOnStop());
        config.setMinRecognitionConfidence(ActivityRecognitionPrefs.getMinimumConfidence());
        config.setActivityRecognitionInterval(ActivityRecognitionPrefs.getRequestInterval());

        // These two fall back to the static default configs when nothing, or a JSON "null", has
        // been stored.
        config.setAggressiveLocationRequest(GeolocationPrefs.getAggressiveModeConfig());
        config.setDormantLocationRequest(GeolocationPrefs.getDormantModeConfig());

        config.setWifiScanInterval(CollectionPrefs.getWifiScanInterval());
        config.setWifiBatchScanCount(CollectionPrefs.getWifiScanCountPerBatch());
        config.setCollectionBatchCount(CollectionPrefs.getNumOfBatches());

        config.setWifiScanTimeout(WifiTrackingPrefs.getWifiScanTimeout());

        config.setMatchingBatchSize(BatchPrefs.getMatchingBatchSize());
        config.setSyncBatchSize(BatchPrefs.getSyncBatchSize());

        return config;
    }

    /**
     * Writes back the same sixteen settings that getLocationConfig reads, so a get followed by a
     * set round-trips; a null config changes nothing.
     */
    public static void setLocationConfig(TrackingSettings config) {
        if (config == null) {
            return;
        }

        // Each setter applies its own edit, so the fields are saved one by one rather than in one
        // atomic batch.
        EnabledPrefs.setTrackingEnabled(config.isTrackingEnabled());
        EnabledPrefs.setCollectionEnabled(config.isCollectionEnabled());
        GeofencePrefs.setTimeToLive(config.getFenceTtl());
        TrackingFlagsPrefs.setDormantLocationMode(config.isDormantLocationMode());

        ActivityRecognitionPrefs.setQualifyingCountForOnStop(config.getSettleQualifyingCount());
        ActivityRecognitionPrefs.setQualifyingCountForNonOnStop(config.getUnsettleQualifyingCount());
        ActivityRecognitionPrefs.setMinimumConfidence(config.getMinRecognitionConfidence());
        ActivityRecognitionPrefs.setRequestInterval(config.getActivityRecognitionInterval());

        // A null request config here is stored as the string "null", which the matching getter
        // turns back into the defaults.
        GeolocationPrefs.setAggressiveModeConfig(config.getAggressiveLocationRequest());
        GeolocationPrefs.setDormantModeConfig(config.getDormantLocationRequest());

        CollectionPrefs.setWifiScanInterval(config.getWifiScanInterval());
        CollectionPrefs.setWifiScanCountPerBatch(config.getWifiBatchScanCount());
        CollectionPrefs.setNumOfBatches(config.getCollectionBatchCount());

        WifiTrackingPrefs.setWifiScanTimeout(config.getWifiScanTimeout());

        BatchPrefs.setMatchingBatchSize(config.getMatchingBatchSize());
        BatchPrefs.setSyncBatchSize(config.getSyncBatchSize());
    }

    /**
     * Settings and counters for Wi-Fi collection: the scan interval, the scans per batch and the
     * number of batches, plus a running flag and a current scan counter.
     */
    public static class CollectionPrefs {
        public static void setRunning(boolean running) {
            TrackingPrefs.putBoolean("collection_is_running", running);
        }

        public static boolean isRunning() {
            return TrackingPrefs.getBoolean("collection_is_running", false);
        }

        /**
         * Returns 3000 until setLocationConfig or setWifiScanInterval stores another value.
         */
        public static long getWifiScanInterval() {
            return TrackingPrefs.getLong("collection_wifi_scan_interval", 3000L);
        }

        public static void setWifiScanInterval(long interval) {
            TrackingPrefs.putLong("collection_wifi_scan_interval", interval);
        }

        public static int getWifiScanCountPerBatch() {
            return TrackingPrefs.getInt("collection_wifi_scan_count_per_batch", 20);
        }

        public static void setWifiScanCountPerBatch(int i) {
            TrackingPrefs.putInt("collection_wifi_scan_count_per_batch", i);
        }

        public static int getNumOfBatches() {
            return TrackingPrefs.getInt("collection_num_of_batches", 5);
        }

        public static void setNumOfBatches(int i) {
            TrackingPrefs.putInt("collection_num_of_batches", i);
        }

        /**
         * The current scan counter starts at 0 and is only changed through the set and reset
         * calls, so callers own the counting.
         */
        public static int getCurrentWifiScanCount() {
            return TrackingPrefs.getInt("collection_current_wifi_scan_count", 0);
        }

        public static void setCurrentWifiScanCount(int i) {
            TrackingPrefs.putInt("collection_current_wifi_scan_count", i);
        }

        public static void resetCurrentWifiScanCount() {
            setCurrentWifiScanCount(0);
        }
    }

    /**
     * Flags about tracking as a whole, the dormant-mode switch and the transaction group string.
     */
    public static class TrackingFlagsPrefs {

        public static void setTrackingRunning(boolean running) {
            TrackingPrefs.putBoolean("tracking_is_running", running);
        }

        public static boolean isTrackingRunning() {
            return TrackingPrefs.getBoolean("tracking_is_running", false);
        }

        public static void setExactSubscribed(boolean subscribed) {
            TrackingPrefs.putBoolean("tracking_exact_subscribed", subscribed);
        }

        public static boolean isExactSubscribed() {
            return TrackingPrefs.getBoolean("tracking_exact_subscribed", false);
        }

        public static void setApproximationSubscribed(boolean subscribed) {
            TrackingPrefs.putBoolean("tracking_approximation_subscribed", subscribed);
        }

        public static boolean isApproximationSubscribed() {
            return TrackingPrefs.getBoolean("tracking_approximation_subscribed", false);
        }

        public static void setDormantLocationMode(boolean enabled) {
            TrackingPrefs.putBoolean("should_use_dormant_location_mode", enabled);
        }

        public static boolean isDormantLocationMode() {
            return TrackingPrefs.getBoolean("should_use_dormant_location_mode", false);
        }

        /**
         * A null or empty group is turned into null by the getter below, so clearTransactionGroup
         * stores "" to mean no group.
         */
        public static void setTransactionGroup(String group) {
            TrackingPrefs.putString("transaction_group", group);
        }

        public static String getTransactionGroup() {
            // Default "" means a missing key and a cleared key both give null, so callers test
            // only for null.
            String grp = TrackingPrefs.getString("transaction_group", "");
            return grp.equals("") ? null : grp;
        }

        public static void clearTransactionGroup() {
            setTransactionGroup("");
        }
    }

    /**
     * Both enable flags default to false, so tracking and collection stay off until a config is
     * saved.
     */
    public static class EnabledPrefs {
        public static void setTrackingEnabled(boolean enabled) {
            TrackingPrefs.putBoolean("tracking_enabled", enabled);
        }

        public static void setCollectionEnabled(boolean enabled) {
            TrackingPrefs.putBoolean("collection_enabled", enabled);
        }

        public static boolean isTrackingEnabled() {
            return TrackingPrefs.getBoolean("tracking_enabled", false);
        }

        public static boolean isCollectionEnabled() {
            return TrackingPrefs.getBoolean("collection_enabled", false);
        }
    }

    /**
     * State for the exact tracker: its running and subscription flags, the last location fix as
     * JSON, and two ids that use "" to mean cleared.
     */
    public static class ExactPrefs {
        public static void setExactRunning(boolean running) {
            TrackingPrefs.putBoolean("exact_is_running", running);
        }

        public static boolean isExactRunning() {
            return TrackingPrefs.getBoolean("exact_is_running", false);
        }

        /**
         * Gson turns a null fix into the string "null", which the getter below then parses back to
         * null.
         */
        public static void setLastReceivedLocation(LocationFix location) {
            String locationFixJson = gson.toJson(location);
            TrackingPrefs.putString("exact_last_received_location", locationFixJson);
        }

        /**
         * Returns null when nothing was stored or after a clear to ""; otherwise it parses the
         * stored JSON into a new LocationFix on each call.
         */
        public static LocationFix getLastReceivedLocation() {
            String locationFixJson = TrackingPrefs.getString("exact_last_received_location", "");
            if (locationFixJson != null && !locationFixJson.equals("")) {
                return gson.fromJson(locationFixJson, LocationFix.class);
            }
            return null;
        }

        public static void setExactTransactionId(String id) {
            TrackingPrefs.putString("exact_transaction_id", id);
        }

        public static String getExactTransactionId() {
            String id = TrackingPrefs.getString("exact_transaction_id", "");
            // Maps both the "" default and a cleared value to null, the same rule as the
            // aggressive tracking id below.
            return (id != null && !id.equals("")) ? id : null;
        }

        public static void clearExactTransactionId() {
            setExactTransactionId("");
        }

        /**
         * Stored as a plain string; clearAggressiveTrackingId writes "" and the getter reports
         * that as null.
         */
        public static void setAggressiveTrackingId(String id) {
            TrackingPrefs.putString("aggressive_tracking_id", id);
        }

        public static String getAggressiveTrackingId() {
            String id = TrackingPrefs.getString("aggressive_tracking_id", "");
            return (id != null && !id.equals("")) ? id : null;
        }

        public static void clearAggressiveTrackingId() {
            setAggressiveTrackingId("");
        }

        /**
         * The geolocation and Wi-Fi subscription flags are separate booleans that default to
         * false.
         */
        public static void setGeolocationSubscribed(boolean subscribed) {
            TrackingPrefs.putBoolean("exact_geolocation_subscribed", subscribed);
        }

        public static boolean isGeolocationSubscribed() {
            return TrackingPrefs.getBoolean("exact_geolocation_subscribed", false);
        }

        public static void setWifiSubscribed(boolean subscribed) {
            TrackingPrefs.putBoolean("exact_wifi_subscribed", subscribed);
        }

        public static boolean isWifiSubscribed() {
            return TrackingPrefs.getBoolean("exact_wifi_subscribed", false);
        }
    }

    /**
     * Flags for the approximation tracker; each defaults to false until set.
     */
    public static class ApproximationPrefs {
        public static void setRunning(boolean running) {
            TrackingPrefs.putBoolean("approximation_is_running", running);
        }

        public static boolean isRunning() {
            return TrackingPrefs.getBoolean("approximation_is_running", false);
        }

        public static void setActRecogSubscribed(boolean subscribed) {
            TrackingPrefs.putBoolean("approximation_act_recog_subscribed", subscribed);
        }

        public static boolean isActRecogSubscribed() {
            return TrackingPrefs.getBoolean("approximation_act_recog_subscribed", false);
        }

        public static void setGeofenceSubscribed(boolean subscribed) {
            TrackingPrefs.putBoolean("approximation_geofence_subscribed", subscribed);
        }

        public static boolean isGeofenceSubscribed() {
            return TrackingPrefs.getBoolean("approximation_geofence_subscribed", false);
        }
    }

    /**
     * Batch sizes for matching and syncing, both 5 by default and overwritten by
     * setLocationConfig.
     */
    public static class BatchPrefs {
        public static int getMatchingBatchSize() {
            return TrackingPrefs.getInt("matching_batch_size", 5);
        }

        public static void setMatchingBatchSize(int size) {
            TrackingPrefs.putInt("matching_batch_size", size);
        }

        public static int getSyncBatchSize() {
            return TrackingPrefs.getInt("sync_batch_size", 5);
        }

        public static void setSyncBatchSize(int size) {
            TrackingPrefs.putInt("sync_batch_size", size);
        }
    }

    /**
     * Location request settings: the running flag, the aggressive and dormant request configs
     * stored as JSON, per-mode update counters, and the persisted accuracy mode stack.
     */
    public static class GeolocationPrefs {
        public static void setRunning(boolean running) {
            TrackingPrefs.putBoolean("geolocation_is_running", running);
        }

        public static boolean isRunning() {
            return TrackingPrefs.getBoolean("geolocation_is_running", false);
        }

        /**
         * Returns the stored int or 102 when the key is missing; there is no setter for this key
         * in this class.
         */
        public static int getLocationPriorityType() {
            return getInt("location_priority_type", 102);
        }

        /**
         * Stores the whole config as one JSON string, so later changes to the passed object are
         * not saved unless this is called again.
         */
        public static void setAggressiveModeConfig(LocationRequestConfig config) {
            String locationRequestConfigJson = gson.toJson(config);
            TrackingPrefs.putString("aggressive_mode_config", locationRequestConfigJson);
        }

        /**
         * Falls back to aggressiveDefaults when the key is missing, blank, or holds the "null"
         * JSON written for a null config, with any letter case; otherwise it parses a new object
         * on each call.
         */
        public static LocationRequestConfig getAggressiveModeConfig() {
            String aggressiveModeConfig = TrackingPrefs.getString("aggressive_mode_config", "");

            // The "null" check is needed because Gson writes a null config as the literal text
            // null, which is not blank.
            if (StringUtils.isBlank(aggressiveModeConfig)
                    || aggressiveModeConfig.equalsIgnoreCase("null")) {
                // Returns the shared static defaults object itself, not a copy, so the same
                // instance goes to every caller.
                return aggressiveDefaults;
            } else {
                return gson.fromJson(aggressiveModeConfig, LocationRequestConfig.class);
            }
        }

        /**
         * Same JSON scheme as the aggressive config, under its own key.
         */
        public static void setDormantModeConfig(LocationRequestConfig config) {
            String dormantModeConfig = gson.toJson(config);
            TrackingPrefs.putString("dormant_mode_config", dormantModeConfig);
        }

        /**
         * Same fallback rule as getAggressiveModeConfig, but it returns dormantDefaults.
         */
        public static LocationRequestConfig getDormantModeConfig() {
            String dormantModeConfig = TrackingPrefs.getString("dormant_mode_config", "");

            if (StringUtils.isBlank(dormantModeConfig)
                    || dormantModeConfig.equalsIgnoreCase("null")) {
                return dormantDefaults;
            } else {
                return gson.fromJson(dormantModeConfig, LocationRequestConfig.class);
            }
        }

        /**
         * Filled in by the static block below when the class loads and returned by the getters
         * when no config is stored.
         */
        public static final LocationRequestConfig aggressiveDefaults = new LocationRequestConfig();

        public static final LocationRequestConfig dormantDefaults = new LocationRequestConfig();

        static {

            // In both default sets the max wait time is twice the request interval: 240000 is
            // twice 120000 here, and 600000 is twice 300000 below.
            aggressiveDefaults.setRequestInterval(120000L); // two minutes
            aggressiveDefaults.setNumOfRequests(10);
            aggressiveDefaults.setMaxWaitTime(240000L); // four minutes
            aggressiveDefaults.setMaxAccuracyRadius(1000);

            // Dormant defaults poll less often than aggressive ones: 300000 against 120000 per
            // request, with twice the request count, 20 against 10.
            dormantDefaults.setRequestInterval(300000L); // five minutes
            dormantDefaults.setNumOfRequests(20);
            dormantDefaults.setMaxWaitTime(600000L); // ten minutes
            dormantDefaults.setMaxAccuracyRadius(1000);
        }

        /**
         * Counters of updates received in each mode; both start at 0 and are only changed by the
         * set and reset calls.
         */
        public static int getUpdatesInDormantMode() {
            return TrackingPrefs.getInt("location_number_of_updates_received_in_dormant_mode", 0);
        }

        public static void setUpdatesInDormantMode(int updates) {
            TrackingPrefs.putInt("location_number_of_updates_received_in_dormant_mode", updates);
        }

        public static void resetUpdatesInDormantMode() {
            setUpdatesInDormantMode(0);
        }

        public static int getUpdatesInAggressiveMode() {
            return TrackingPrefs.getInt("location_number_of_updates_received_in_aggressive_mode", 0);
        }

        public static void setUpdatesInAggressiveMode(int updates) {
            TrackingPrefs.putInt("location_number_of_updates_received_in_aggressive_mode", updates);
        }

        public static void resetUpdatesInAggressiveMode() {
            setUpdatesInAggressiveMode(0);
        }

        // Stack of requested accuracy modes, persisted as a JSON list of mode values
        public static class ModeStackPrefs {

            /**
             * Never filled by push, which works on a freshly loaded local list of the same name;
             * clear() saves this static list, which is created empty.
             */
            public static final ArrayList<Integer> modeStack = new ArrayList<>();

            /**
             * The JSON of the empty list, used by loadStack as the default for a missing key so it
             * always has text to parse.
             */
            public static final String emptyStackJson = gson.toJson(modeStack);

            /**
             * Reads, appends and rewrites the whole list on each call; for example,
             * push(AGGRESSIVE) then push(DORMANT) leaves DORMANT on top, and a null mode is
             * ignored.
             */
            public static void push(AccuracyMode mode) {
                if (mode == null) {
                    return;
                }

                ArrayList<Integer> modeStack = loadStack();
                modeStack.add(mode.getValue());
                saveStack(modeStack);
            }

            /**
             * Removes the last element and saves the shorter list before converting it; following
             * the example above, pop returns DORMANT and AGGRESSIVE becomes the top. An empty
             * stack gives null and writes nothing.
             */
            public static AccuracyMode pop() {
                ArrayList<Integer> modeStack = loadStack();

                if (ListUtils.isNullOrEmpty(modeStack)) {
                    return null;
                }

                // The value is unboxed to int, then mapped back to an AccuracyMode through
                // fromValue.
                int topVal = modeStack.remove(modeStack.size() - 1);
                saveStack(modeStack);
                return AccuracyMode.fromValue(topVal);
            }

            /**
             * Like pop but leaves the stored list unchanged; null when the stack is empty.
             */
            public static AccuracyMode peek() {
                ArrayList<Integer> modeStack = loadStack();

                if (ListUtils.isNullOrEmpty(modeStack)) {
                    return null;
                }

                int topVal = modeStack.get(modeStack.size() - 1);
                return AccuracyMode.fromValue(topVal);
            }

            /**
             * Only an alias of peek, used by getActiveModeConfig.
             */
            public static AccuracyMode current() {
                return peek();
            }

            /**
             * Overwrites the stored stack with the JSON of the static modeStack list rather than
             * deleting the key.
             */
            public static void clear() {
                saveStack(modeStack);
            }

            /**
             * Counts the stored elements, and returns 0 if parsing gives null.
             */
            public static Integer size() {
                ArrayList<Integer> modeStack = loadStack();

                if (modeStack == null) {
                    return 0;
                }

                return modeStack.size();
            }

            @NonNull
            private static ArrayList<Integer> loadStack() {
                // When the key has never been written, the default empty-list JSON parses to an
                // empty ArrayList.
                String json = TrackingPrefs.getString("GEOLOCATION_REQUEST_MODE_STACK", emptyStackJson);
                // The TypeToken keeps the generic element type so Gson builds an ArrayList of
                // Integer rather than a raw list.
                Type listType = new TypeToken<ArrayList<Integer>>() {
                }.getType();
                return gson.fromJson(json, listType);
            }

            /**
             * Ignores a null list so the stored stack is never replaced by the text null.
             */
            private static void saveStack(ArrayList<Integer> modeStack) {
                if (modeStack == null) {
                    return;
                }

                String json = gson.toJson(modeStack);
                TrackingPrefs.putString("GEOLOCATION_REQUEST_MODE_STACK", json);
            }
        }

        /**
         * Chooses the request config from the top of the mode stack: AGGRESSIVE gives the stored
         * or default aggressive config, DORMANT gives the stored or default dormant config, and an
         * empty stack or any other mode gives dormantDefaults.
         */
        @NonNull
        public static LocationRequestConfig getActiveModeConfig() {
            AccuracyMode mode = GeolocationPrefs.ModeStackPrefs.current();

            // An empty stack skips any stored dormant config and returns the built-in
            // dormantDefaults directly.
            if (mode == null) {
                return dormantDefaults;
            }

            switch (mode) {
                case AGGRESSIVE:
                    return getAggressiveModeConfig();
                case DORMANT:
                    return getDormantModeConfig();
                default:
                    return dormantDefaults;
            }
        }
    }

    /**
     * Geofence settings: the monitoring and registration flags, the TTL, the version string, the
     * three event-sending flags, and the set of geofence ids now in a dwell.
     */
    public static class GeofencePrefs {

        /**
         * The JSON of an empty set, used as the default for the DWELLING_GEOFENCES key and written
         * by clearGeofences.
         */
        public static final String emptySetJson = gson.toJson(new HashSet<String>());

        public static void setMonitoringRunning(boolean running) {
            TrackingPrefs.putBoolean("geofence_monitoring_is_running", running);
        }

        public static boolean isMonitoringRunning() {
            return TrackingPrefs.getBoolean("geofence_monitoring_is_running", false);
        }

        public static boolean isFencesRegistered() {
            return TrackingPrefs.getBoolean("fences_registered", false);
        }

        public static void setFencesRegistered(boolean registered) {
            TrackingPrefs.putBoolean("fences_registered", registered);
        }

        /**
         * 30 days × 24 × 3600 × 1000 gives the 2592000000 default, so this value counts
         * milliseconds.
         */
        public static long getTimeToLive() {
            // 30 days
            return TrackingPrefs.getLong("geofence_time_to_live", 2592000000L);
        }

        public static void setTimeToLive(long ttl) {
            TrackingPrefs.putLong("geofence_time_to_live", ttl);
        }

        public static void setVersion(String version) {
            TrackingPrefs.putString("geofence_version", version);
        }

        /**
         * Unlike the id getters above, this returns "" as is when unset instead of mapping it to
         * null.
         */
        public static String getVersion() {
            return TrackingPrefs.getString("geofence_version", "");
        }

        /**
         * These three flags are written together by applyNetworkConfig and default to false.
         */
        public static void setShouldSendEntryEvent(boolean shouldSend) {
            TrackingPrefs.putBoolean("should_send_entry_event", shouldSend);
        }

        public static boolean isShouldSendEntryEvent() {
            return TrackingPrefs.getBoolean("should_send_entry_event", false);
        }

        public static void setShouldSendExitEvent(boolean shouldSend) {
            TrackingPrefs.putBoolean("should_send_exit_event", shouldSend);
        }

        public static boolean isShouldSendExitEvent() {
            return TrackingPrefs.getBoolean("should_send_exit_event", false);
        }

        public static void setShouldSendDwellEvent(boolean shouldSend) {
            TrackingPrefs.putBoolean("should_send_dwell_event", shouldSend);
        }

        public static boolean isShouldSendDwellEvent() {
            return TrackingPrefs.getBoolean("should_send_dwell_event", false);
        }

        /**
         * Keeps the dwelling geofence ids as a JSON array in one key; each change reads the whole
         * set, edits it and writes it all back.
         */
        public static class DwellingGeofencesPrefs {

            /**
             * Adding an id that is already present leaves the set unchanged, so the stored ids
             * stay unique.
             */
            public static void addGeofence(String geofenceId) {
                String json = TrackingPrefs.getString("DWELLING_GEOFENCES", emptySetJson);
                Type setType = new TypeToken<Set<String>>() {
                }.getType();
                // Parsed as a Set, so any duplicates in the stored JSON collapse to one entry.
                Set<String> geofences = gson.fromJson(json, setType);

                geofences.add(geofenceId);
                json = gson.toJson(geofences);
                putString("DWELLING_GEOFENCES", json);
            }

            /**
             * Removing an id that is not present still rewrites the same set and changes nothing.
             */
            public static void removeGeofence(String geofenceId) {
                String json = TrackingPrefs.getString("DWELLING_GEOFENCES", emptySetJson);
                Type setType = new TypeToken<Set<String>>() {
                }.getType();
                Set<String> geofences = gson.fromJson(json, setType);

                geofences.remove(geofenceId);
                json = gson.toJson(geofences);
                putString("DWELLING_GEOFENCES", json);
            }

            /**
             * Copies the set into a new String array on each call; with nothing stored it returns
             * an empty array rather than null.
             */
            public static String[] getGeofences() {
                String json = TrackingPrefs.getString("DWELLING_GEOFENCES", emptySetJson);
                Type setType = new TypeToken<Set<String>>() {
                }.getType();
                Set<String> geofences = gson.fromJson(json, setType);

                // toArray() with no argument yields Object[], so each element is cast one by one
                // into the String array.
                Object[] objects = geofences.toArray();
                String[] geofenceArr = new String[objects.length];

                for (int i = 0; i < objects.length; i++) {
                    geofenceArr[i] = (String) objects[i];
                }

                return geofenceArr;
            }

            public static void clearGeofences() {
                TrackingPrefs.putString("DWELLING_GEOFENCES", emptySetJson);
            }
        }
    }

    /**
     * Activity recognition state: the running flag, counters of on-stop and non-on-stop calls, the
     * qualifying counts for each, the minimum confidence and the request interval.
     */
    public static class ActivityRecognitionPrefs {
        public static void setRunning(boolean running) {
            TrackingPrefs.putBoolean("activity_recog_is_running", running);
        }

        public static boolean isRunning() {
            return TrackingPrefs.getBoolean("activity_recog_is_running", false);
        }

        /**
         * The counters start at 0 and the reset methods set them back to 0; callers must do any
         * incrementing through the setters.
         */
        public static int getNumberOfOnStops() {
            return TrackingPrefs.getInt("number_of_on_stops", 0);
        }

        public static void setNumberOfOnStops(int count) {
            TrackingPrefs.putInt("number_of_on_stops", count);
        }

        public static void resetNumberOfOnStops() {
            setNumberOfOnStops(0);
        }

        public static int getNumberOfNonOnStopCalls() {
            return TrackingPrefs.getInt("number_of_non_on_stop_calls", 0);
        }

        public static void setNumberOfNonOnStopCalls(int count) {
            TrackingPrefs.putInt("number_of_non_on_stop_calls", count);
        }

        public static void resetNumberOfNonOnStopCalls() {
            setNumberOfNonOnStopCalls(0);
        }

        /**
         * Defaults are 2 for on-stop and 1 for non-on-stop, and setLocationConfig overwrites both
         * from the settle and unsettle counts.
         */
        public static int getQualifyingCountForOnStop() {
            return TrackingPrefs.getInt("qualifying_count_for_on_stop", 2);
        }

        public static void setQualifyingCountForOnStop(int count) {
            TrackingPrefs.putInt("qualifying_count_for_on_stop", count);
        }

        public static int getQualifyingCountForNonOnStop() {
            return TrackingPrefs.getInt("qualifying_count_for_non_on_stop", 1);
        }

        public static void setQualifyingCountForNonOnStop(int count) {
            TrackingPrefs.putInt("qualifying_count_for_non_on_stop", count);
        }

        /**
         * Returns 60 until a config stores another value.
         */
        public static int getMinimumConfidence() {
            return TrackingPrefs.getInt("recognised_activity_minimum_confidence", 60);
        }

        public static void setMinimumConfidence(int confidence) {
            TrackingPrefs.putInt("recognised_activity_minimum_confidence", confidence);
        }

        public static void setRequestInterval(long interval) {
            TrackingPrefs.putLong("activity_recognition_request_interval", interval);
        }

        /**
         * Returns 60000 until a config stores another value.
         */
        public static long getRequestInterval() {
            return TrackingPrefs.getLong("activity_recognition_request_interval", 60000L);
        }

    }

    /**
     * Wi-Fi tracking state: the running flag, the timestamp recorded at a scan and the scan
     * timeout.
     */
    public static class WifiTrackingPrefs {
        public static void setRunning(boolean running) {
            TrackingPrefs.putBoolean("wifitracking_is_running", running);
        }

        public static boolean isRunning() {
            return TrackingPrefs.getBoolean("wifitracking_is_running", false);
        }

        public static void setTimestampOnScan(long timestamp) {
            TrackingPrefs.putLong("timestamp_on_scan", timestamp);
        }

        /**
         * Returns 0 when no scan time has been recorded.
         */
        public static long getTimestampOnScan() {
            return TrackingPrefs.getLong("timestamp_on_scan", 0);
        }

        /**
         * Returns 15000 until setLocationConfig or setWifiScanTimeout stores another value.
         */
        public static long getWifiScanTimeout() {
            return TrackingPrefs.getLong("wifi_scan_timeout", 15000L);
        }

        public static void setWifiScanTimeout(long timeout) {
            TrackingPrefs.putLong("wifi_scan_timeout", timeout);
        }
    }

    /**
     * Returns a new TrackingSettings without reading prefs, unlike getLocationConfig, so its
     * fields hold the class's own initial values rather than the stored ones.
     */
    public static TrackingSettings createLocationConfig() {
        return new TrackingSettings();
    }

    /**
     * Writes the geofence version and the dwell, entry and exit send flags from the network
     * config; the config must not be null because it is dereferenced at once.
     */
    public static void applyNetworkConfig(GeofenceConfig config) {
        GeofencePrefs.setVersion(config.getGeofenceVersion());
        GeofencePrefs.setShouldSendDwellEvent(config.isSendDwellEvent());
        GeofencePrefs.setShouldSendEntryEvent(config.isSendEntryEvent());
        GeofencePrefs.setShouldSendExitEvent(config.isSendEntryEvent());
    }
}
