/*
 * Queues analytics events as JSON in app preferences and uploads them in batches. Each track
 * method builds a JSONObject on the caller's thread and posts dispatchPayload to one background
 * handler thread, which wraps it with its type and url, adds a header carrying a random unique id
 * and the running event count, and appends it to the stored array. Once an app id is stored and
 * the queue holds MIN_BATCH_COUNT events or 50 seconds have passed since the last sync,
 * flushEvents starts one BatchUploadTask per batch. pendingEventKeys keeps batched ids out of
 * later batches until removeEvents or discardEvents releases them.
 */
package com.zomato.commons.logging.jumbo;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.JobTrigger;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.zomato.commons.common.ResultListener;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.AppPreferences;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JumboManager {

    private static final String JUMBO_TIMESTAMP_KEY = "JUMBO_TIMESTAMP_KEY";
    /**
     * Serves as both the flush threshold and the largest batch size: appendEvent flushes once the
     * queue reaches 20 events, and getPendingBatches cuts batches of at most 20.
     */
    private static final int MIN_BATCH_COUNT = 20;
    private static final String KEY_NUMBER_OF_EVENTS_CREATED = "number_of_events_created";
    private static final String PAYLOAD_QUEUE_KEY = "payload_queue_key";
    private static final String BATCHING_HELPER_KEY = "batching_helper_key";
    private static final String PAYLOAD_QUEUE_KEY_FLATTENED = "payload_queue_key_flattened";
    /**
     * Running count of enqueued events, restored from preferences by init and stamped into each
     * header as number_of_events.
     */
    public static int eventCount = 0;
    /**
     * Unique ids of queued events already placed in a batch that has not yet been removed or
     * discarded; getPendingBatches skips these. It lives only in memory, so it starts empty each
     * time the process starts.
     */
    public static HashSet<String> pendingEventKeys = new HashSet<>();
    /**
     * Set by init; flushEvents passes it to the network check, so init must run before any flush.
     */
    private static Context appContext;
    /**
     * Set through setListener; while debug logging is on it receives each formatted payload in
     * place of the queue.
     */
    private static ResultListener logSink;

    public static void init(Context context) {

        appContext = context;
        // Restoring the count lets number_of_events keep rising across restarts instead of
        // starting again at 1.
        eventCount = AppPreferences.getInt(KEY_NUMBER_OF_EVENTS_CREATED, 0);
        // check for old queue
        if (AppPreferences.contains(PAYLOAD_QUEUE_KEY) || AppPreferences.contains(BATCHING_HELPER_KEY)) {
            // When either older queue key is present, PayloadFlushTask is started on the shared
            // thread pool with no arguments; the flattened queue key is not checked here.
            PayloadFlushTask payloadFlushTask = new PayloadFlushTask();
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            String[] params = new String[0];
            if (!(payloadFlushTask instanceof AsyncTask)) {
                payloadFlushTask.executeOnExecutor(executor, params);
            } else {
                AsyncTaskInstrumentation.executeOnExecutor(payloadFlushTask, executor, params);
            }
        }
    }

    public static void setLastSyncTimestamp(long ts) {

        AppPreferences.putLong(JUMBO_TIMESTAMP_KEY, ts);
    }

    public static void trackEvent(JumboEvent jumboEvent, final String url, final String logId) {
        // The null check sits outside the try, so a null event reaches the caller as
        // IllegalArgumentException instead of being reported to Crashlytics.
        if (jumboEvent == null) {
            throw new IllegalArgumentException("JEvent can't be null");
        }
        try {
            final JSONObject objectToLog = new JSONObject();
            // ename is written even when empty; every other field is added only when non-empty, so
            // unset builder fields produce no key.
            objectToLog.put("ename", jumboEvent.eventName);
            putIfNotEmpty(objectToLog, "var1", jumboEvent.variable1);
            putIfNotEmpty(objectToLog, "var2", jumboEvent.variable2);
            putIfNotEmpty(objectToLog, "var3", jumboEvent.variable3);
            putIfNotEmpty(objectToLog, "var4", jumboEvent.variable4);
            putIfNotEmpty(objectToLog, "var5", jumboEvent.variable5);
            putIfNotEmpty(objectToLog, "var6", jumboEvent.variable6);
            putIfNotEmpty(objectToLog, "url", jumboEvent.url);
            putIfNotEmpty(objectToLog, "var7", jumboEvent.variable7);
            putIfNotEmpty(objectToLog, "category", jumboEvent.category);
            putIfNotEmpty(objectToLog, "action", jumboEvent.action);
            putIfNotEmpty(objectToLog, "label", jumboEvent.label);
            putIfNotEmpty(objectToLog, "value", jumboEvent.value);
            putIfNotEmpty(objectToLog, "source", jumboEvent.source);
            putIfNotEmpty(objectToLog, "trigger", jumboEvent.trigger);
            putIfNotEmpty(objectToLog, "city_id", jumboEvent.cityId);
            putIfNotEmpty(objectToLog, "plan_id", jumboEvent.planId);
            putIfNotEmpty(objectToLog, "platform", jumboEvent.platform);
            putIfNotEmpty(objectToLog, "app_id", jumboEvent.appId);
            putIfNotEmpty(objectToLog, "user_id", jumboEvent.userId);
            putIfNotEmpty(objectToLog, "entity_id", jumboEvent.entityId);
            putIfNotEmpty(objectToLog, "entity_state", jumboEvent.entityState);
            // Send it now
            getHandler().post(new Runnable() {
                @Override
                public void run() {

                    dispatchPayload("jevent", objectToLog, url, logId);
                }
            });
        } catch (Exception ex) {
            CrashlyticsLogger.logException(ex);
        }
    }

    public static void trackUserLifecycle(JumboPayload trackObject) {

        if (trackObject == null) {
            throw new IllegalArgumentException("Userlifecycle can't be null");
        }
        try {
            final JSONObject objectToLog = new JSONObject();
            // Keys come from JumboPayload fields of other names: url becomes event_name, body
            // trigger_page, tag trigger_identifier, userId event_type, deviceId position_number,
            // sessionId entity_id and timestamp entity_type, which is the mapping trackScreenEvent
            // relies on.
            putIfNotEmpty(objectToLog, "event_name", trackObject.url);
            putIfNotEmpty(objectToLog, "trigger_page", trackObject.body);
            putIfNotEmpty(objectToLog, "trigger_identifier", trackObject.tag);
            putIfNotEmpty(objectToLog, "event_type", trackObject.userId);
            putIfNotEmpty(objectToLog, "position_number", trackObject.deviceId);
            putIfNotEmpty(objectToLog, "app_version", trackObject.appVersion);
            putIfNotEmpty(objectToLog, "app_type", trackObject.location);
            putIfNotEmpty(objectToLog, "entity_id", trackObject.sessionId);
            putIfNotEmpty(objectToLog, "entity_type", trackObject.timestamp);
            // These two puts replace any app_version and app_type copied from the payload above,
            // so both values always come from preferences; an unset version gives "0".
            objectToLog.put("app_version", "" + AppPreferences.getInt("version", 0));
            objectToLog.put("app_type", AppPreferences.getString("app_type", ""));
            // send it now
            getHandler().post(new Runnable() {
                @Override
                public void run() {

                    dispatchPayload("user_lifecycle", objectToLog, "", "");
                }
            });
        } catch (Exception ex) {
            CrashlyticsLogger.logException(ex);
        }
    }

    public static void trackJumboEvent(JumboEvent event) {

        trackEvent(event, "", "");
    }

    /**
     * Skips null and "" alike, since TextUtils.isEmpty is true for both.
     */
    private static void putIfNotEmpty(@NonNull JSONObject into, String key,
            String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            into.put(key, value);
        }
    }

    private static void incrementEventCount() {
        // Wraps before overflow: at Integer.MAX_VALUE - 1 the count resets to 0 and the increment
        // makes it 1, so stored values stay between 1 and MAX_VALUE - 1.
        if (eventCount == Integer.MAX_VALUE - 1) {
            eventCount = 0;
        }
        eventCount++;
        // Written on every event, so a restart resumes from the last number used.
        AppPreferences.putInt(KEY_NUMBER_OF_EVENTS_CREATED, eventCount);
    }

    private static void appendEvent(final JSONObject obj) throws Exception {

        synchronized (JumboManager.class) {
            // Read, append and write all happen under the class lock, so two callers cannot read
            // the same queue and lose one of their appends.
            JSONArray payloadQueue = loadPayloadQueue();
            // payload has all the queued events
            payloadQueue.put(obj);

            // save it back
            savePayloadQueue(payloadQueue);
            // No flush happens until an app id is stored; until then events just accumulate in the
            // queue.
            if (!TextUtils.isEmpty(AppPreferences.getString("app_id", ""))) {
                if (shouldFlush(payloadQueue)) {
                    flushEvents();
                }
            }
        }
    }

    /**
     * Like appendEvent, but for many events; elements are appended as given with no header added,
     * so batching finds their ids only if they already carry header.unique_id_key.
     */
    public static void appendPayloads(final JSONArray eventQueue) throws Exception {

        synchronized (JumboManager.class) {
            JSONArray payloadQueue = loadPayloadQueue();

            // payload has all the queued events
            for (int i = 0; i < eventQueue.length(); i++) {
                payloadQueue.put(eventQueue.get(i));
            }

            savePayloadQueue(payloadQueue);
            if (!TextUtils.isEmpty(AppPreferences.getString("app_id", ""))) {
                if (shouldFlush(payloadQueue)) {
                    flushEvents();
                }
            }
        }
    }

    private static boolean shouldFlush(JSONArray payloadQueue) {

        // Example: 19 queued events with a sync 30 seconds ago do not flush; a 20th event, or any
        // event 50 seconds after the last sync, does.
        return (payloadQueue.length() >= MIN_BATCH_COUNT) || isBatchDue();
    }

    public static void trackStringMap(final String type, Map<String, String> parameters, final String url, final CharSequence logId) {
        try {
            final JSONObject objectToLog = new JSONObject();
            for (Map.Entry<String, String> e : parameters.entrySet()) {
                // String.valueOf turns a null map value into the text "null", which is not empty
                // and so is kept.
                putIfNotEmpty(objectToLog, e.getKey(), String.valueOf(e.getValue()));
            }
            getHandler().post(new Runnable() {
                @Override
                public void run() {

                    dispatchPayload(type, objectToLog, url, logId);
                }
            });
        } catch (Throwable t) {
            CrashlyticsLogger.logException(t);
        }
    }

    public static void trackObjectMap(final String type, Map<String, Object> parameters, final String url, final CharSequence logId) {
        try {
            final JSONObject objectToLog = new JSONObject();
            for (Map.Entry<String, Object> e : parameters.entrySet()) {
                // Values go in as given; with Android's JSONObject a null value removes the key
                // instead of storing null.
                objectToLog.put(e.getKey(), e.getValue());
            }
            getHandler().post(new Runnable() {
                @Override
                public void run() {

                    dispatchPayload(type, objectToLog, url, logId);
                }
            });
        } catch (Throwable t) {
            CrashlyticsLogger.logException(t);
        }
    }

    /**
     * Unlike the other track methods, the string is parsed on the handler thread and queued
     * directly as the payload with a default header, skipping the key, url and value wrapper and
     * the debug-only path in dispatchPayload.
     */
    public static void trackRawJson(final String rawJson) {
        if (!TextUtils.isEmpty(rawJson)) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {

                    JSONObject json = null;
                    try {
                        json = JSONObjectInstrumentation.init(rawJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (json != null) {
                        try {
                            // An empty log id makes enqueuePayload build the default header with
                            // the stored session id.
                            enqueuePayload("", json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private static void dispatchPayload(String key, JSONObject payload, String url, CharSequence logId) {
        // With debug logging on, the payload is only written to the debug log and passed to
        // logSink, then dropped; nothing is queued or uploaded in that mode.
        if (DebugLogger.enabled) {
            String formattedLog = formatPayloadForLog(key, payload);
            if (!TextUtils.isEmpty(formattedLog)) {
                DebugLogger.debug(formattedLog);
                if (logSink != null) {
                    logSink.onResult(formattedLog);
                }
            }
            return;
        }
        try {
            // A null url makes buildPayloadWrapper throw on trim; that failure, or a failed queue
            // write, is reported here and the event is not queued.
            JSONObject payloadWrapper = buildPayloadWrapper(key, payload, url);
            enqueuePayload(logId, payloadWrapper);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Produces the key on the first line followed by one "name=value" line per field, e.g.
     * "jevent\nename=click\nvar1=menu\n"; any failure returns null, which dispatchPayload skips.
     */
    private static String formatPayloadForLog(String key, JSONObject payload) {
        StringBuilder stringBuffer = null;
        try {
            stringBuffer = new StringBuilder();
            stringBuffer.append(key).append("\n");
            Iterator<String> keys = payload.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                String v = payload.get(k).toString();
                stringBuffer.append(k).append("=").append(v).append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            stringBuffer = null;
        }
        return stringBuffer != null ? stringBuffer.toString() : null;
    }

    private static void enqueuePayload(CharSequence logId, JSONObject payloadWrapper) throws Exception {
        // A non-empty logId becomes the header's session_id; otherwise the stored jumbo session id
        // is used.
        JSONObject header = TextUtils.isEmpty(logId) ? createDefaultHeader() : buildHeader(logId);
        JSONObject overallPayload = new JSONObject();

        // stamp the header with the running event count.
        incrementEventCount();
        // The count is taken on the handler thread just before queueing, so the numbers follow the
        // order in which posted tasks run.
        header.put("number_of_events", String.valueOf(eventCount));

        overallPayload.put("header", header);
        // The payload goes in as a JSON string, not a nested object, so whoever reads a batch has
        // to parse it a second time.
        overallPayload.put("payload", (payloadWrapper instanceof JSONObject)
                ? JSONObjectInstrumentation.toString(payloadWrapper)
                : payloadWrapper.toString());
        synchronized (JumboManager.class) {
            appendEvent(overallPayload);
        }
    }

    @NonNull
    private static JSONObject buildPayloadWrapper(String key, JSONObject value, String url) throws JSONException {
        JSONObject payloadWrapper = new JSONObject();
        // Gives the shape {"key": type, "value": object, "url": trimmed url}; for jumbo events the
        // key is "jevent".
        payloadWrapper.put("key", key);
        payloadWrapper.put("value", value);
        payloadWrapper.put("url", url.trim());
        return payloadWrapper;
    }

    private static boolean isBatchDue() {
        long lastSyncSeconds = getLastTimestamp();
        long nowSeconds = System.currentTimeMillis() / 1000;
        // Times are in seconds; a stored 0 means no sync yet and never counts as due. Example:
        // last sync at 1000 gives false at 1049 and true at 1050.
        return lastSyncSeconds != 0 && nowSeconds - lastSyncSeconds >= 50;
    }

    private static void flushEvents() {

        // Without a connection nothing happens and the sync time is left alone, so the next append
        // checks again.
        if (NetworkUtils.isNetworkConnected(appContext)) {
            synchronized (JumboManager.class) {
                boolean isFirstSync = isFirstSync();
                // On the first sync every queued header gets its device_id overwritten with the
                // current app id, including events queued before an app id was stored.
                if (isFirstSync) {
                    attachDeviceId(AppPreferences.getString("app_id", ""));
                }
                // getPendingBatches marks each returned event as pending, so a second flush before
                // these uploads finish skips them.
                List<JSONArray> batches = getPendingBatches();
                for (JSONArray batch : batches) {
                    // Send each batch one by one.
                    BatchUploadTask batchUploadTask = new BatchUploadTask(batch);
                    Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
                    Long[] params = new Long[0];
                    if (!(batchUploadTask instanceof AsyncTask)) {
                        batchUploadTask.executeOnExecutor(executor, params);
                        continue;
                    }
                    // After the loop the sync time is set to now in seconds, once the tasks have
                    // been started rather than finished; isBatchDue measures its 50 seconds from
                    // that moment.
                    AsyncTaskInstrumentation.executeOnExecutor(batchUploadTask, executor, params);
                }
                // remember when the batches were dispatched
                setLastSyncTimestamp(System.currentTimeMillis() / 1000);
            }
        }
    }

    /**
     * As a static synchronized method it locks on the class, the same lock its callers already
     * hold.
     */
    private static synchronized void attachDeviceId(String uid) {
        try {
            JSONArray payloadQueue = loadPayloadQueue();
            if (payloadQueue == null || payloadQueue.length() == 0) {
                return;
            }
            for (int i = 0; i < payloadQueue.length(); i++) {
                // Only headers in the stored queue are rewritten; the cast expects every element
                // to be a JSONObject, and any failure is reported and leaves the stored queue
                // unchanged.
                JSONObject event = (JSONObject) payloadQueue.get(i);
                if (event.has("header")) {
                    JSONObject header = event.getJSONObject("header");
                    header.put("device_id", uid);
                }
            }
            savePayloadQueue(payloadQueue);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            e.printStackTrace();
        }
    }

    public static List<JSONArray> getPendingBatches() {
        synchronized (JumboManager.class) {
            // Returns the queued events that are not yet pending, split into batches
            // Each batch will have not more than MIN_BATCH_COUNT events
            List<JSONArray> batches = new ArrayList<>();

            // Example: 45 queued events with none pending give batches of 20, 20 and 5; if the
            // first 20 are already pending, the rest give batches of 20 and 5.
            JSONArray payloadQueue = loadPayloadQueue();
            if (payloadQueue == null || payloadQueue.length() == 0) {
                return batches;
            }
            JSONArray currentBatch = new JSONArray();
            for (int i = 0; i < payloadQueue.length(); i++) {
                try {
                    // Events whose header lacks an id all get the key "", so after the first such
                    // event the rest are skipped as pending.
                    String key = getUniqueIdKey((JSONObject) payloadQueue.get(i));
                    if (!pendingEventKeys.contains(key)) {
                        pendingEventKeys.add(key);
                        currentBatch.put((JSONObject) payloadQueue.get(i));
                    }
                    // The last index always closes a batch, even when its event was skipped as
                    // pending, so the final batch can be shorter than 20 or even empty.
                    if (currentBatch.length() == MIN_BATCH_COUNT || i == payloadQueue.length() - 1) {
                        batches.add(currentBatch);
                        // create new batch
                        currentBatch = new JSONArray();
                    }
                } catch (JSONException e) {
                    CrashlyticsLogger.logException(e);
                }
            }
            return batches;
        }
    }

    public static void trackJson(final String type, final JSONObject json) {
        try {
            getHandler().post(new Runnable() {
                @Override
                public void run() {

                    dispatchPayload(type, json, "", "");
                }
            });
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    public static JSONObject createDefaultHeader() {

        // Default header: the stored session id plus a fresh unique id.
        return buildHeader("");
    }

    @NonNull
    private static JSONObject buildHeader(CharSequence logId) {
        JSONObject header = new JSONObject();
        String app_type = AppPreferences.getString("app_type", "");
        try {
            header.put("source", "android");
            header.put("device_id", AppPreferences.getString("app_id", ""));
            // logId is put as the CharSequence it is; when empty, the stored session id is used,
            // which is "" until regenerateSessionId has run.
            header.put("session_id", TextUtils.isEmpty(logId) ? getJumboSessionId() : logId);
            // user_id and location are ints read from preferences, 0 when unset; the timestamp
            // below is in seconds.
            header.put("user_id", AppPreferences.getInt("uid", 0));
            header.put("user_agent", NetworkUtils.getDeviceParams() + "&app_version=" + AppPreferences.getString("version_string", "") + "&app_type=" + app_type);
            header.put("timestamp", System.currentTimeMillis() / 1000);
            // Each header gets a new random id, the key that batching, removal and discarding use
            // to match events.
            header.put("unique_id_key", generateUniqueId());
            header.put("location", AppPreferences.getInt("city_id", 0));
            header.put("app_type", app_type);
            header.put("app_version", ApiHttpClient.getAppVersion());
        } catch (Exception e) {
            // A failure part way leaves the header with whichever keys were already set; it is
            // still returned and used.
            CrashlyticsLogger.logException(e);
        }
        return header;
    }

    public static String getJumboSessionId() {

        return AppPreferences.getString("jumbo_session_id", "");
    }

    public static long getLastTimestamp() {

        return AppPreferences.getLong(JUMBO_TIMESTAMP_KEY, 0);
    }

    public static void regenerateSessionId() {

        // The id is a random UUID followed directly by the current seconds with no separator; each
        // call replaces the session used by all later default headers.
        AppPreferences.putString("jumbo_session_id", UUID.randomUUID() + Long.toString(System.currentTimeMillis() / 1000));
    }

    public static void trackAppOpened(String body) {

        // The app run count goes into the parameter slot, which trackUserLifecycle writes as
        // position_number.
        trackScreenEvent("opened_app", body, "", String.valueOf(AppPreferences.getInt("app_runs", 0)), "button_tap");
    }

    public static void trackSuspendedToBackground(String body) {

        trackScreenEvent("suspended_to_background", body, "", "", "button_tap");
    }

    public static void trackForegrounded(String body) {

        trackScreenEvent("app_entered_foreground", body, "", "", "button_tap");
    }

    public static void trackSessionStart(String body) {

        trackScreenEvent("session_start", body, "", "", "button_tap");
    }

    public static void trackTerminated(String body) {

        trackScreenEvent("app_terminated", body, "", "", "button_tap");
    }

    /**
     * Flushes regardless of queue size or elapsed time, but still only with a stored app id and a
     * network connection.
     */
    public static void flushPending() {
        synchronized (JumboManager.class) {
            try {
                // Force sync any pending events
                if (!TextUtils.isEmpty(AppPreferences.getString("app_id", ""))) {
                    flushEvents();
                }
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }
    }

    public static void trackScreenEvent(String eventName, String body, String referrer, String parameter, String link) {
        // Only the two router names are rewritten; any other referrer passes through unchanged.
        if (!TextUtils.isEmpty(referrer)) {
            if ("DeepLinkRouter".equals(referrer)) {
                referrer = "deeplink";
            } else if ("URLRouter".equals(referrer)) {
                referrer = "external";
            }
        }

        // Example: trackScreenEvent("opened_app", "Home", "URLRouter", "3", "button_tap") logs
        // event_name opened_app, trigger_page Home, trigger_identifier external, position_number 3
        // and event_type button_tap.
        trackUserLifecycle(JumboPayload.builder().setUrl(eventName).setBody(body).setTag(referrer).setDeviceId(parameter).setUserId(link).build());
    }

    public static void saveLastPauseTime() {
        try {
            // Stored in milliseconds, unlike the sync timestamp, which is in seconds.
            AppPreferences.putLong("PREFS_LAST_PAUSE_TIME", Long.valueOf(System.currentTimeMillis()));
        } catch (ConcurrentModificationException e) {
            CrashlyticsLogger.logException(e);
        }
    }

    public static void removeEvents(JSONArray events) {
        // This method removes already logged events from queue
        synchronized (JumboManager.class) {
            try {
                JSONArray payloadQueue = loadPayloadQueue();
                // For each given event only the first queue entry with the same id is removed and
                // its key released; ids not found in the queue are ignored.
                for (int i = 0; i < events.length(); i++) {
                    String currentUniqueKey = getUniqueIdKey((JSONObject) events.get(i));
                    for (int j = 0; j < payloadQueue.length(); j++) {
                        String pendingEventUniqueKey = getUniqueIdKey((JSONObject) payloadQueue.get(j));
                        if (pendingEventUniqueKey.equals(currentUniqueKey)) {
                            // The inner loop breaks right after the removal, so the index shift
                            // that remove causes never skips an entry.
                            payloadQueue.remove(j);
                            pendingEventKeys.remove(pendingEventUniqueKey);
                            break;
                        }
                    }
                }
                try {
                    // The queue is saved once after all removals; if that save fails it is
                    // reported, the stored queue keeps the events, and their keys stay released.
                    savePayloadQueue(payloadQueue);
                } catch (Exception e) {
                    CrashlyticsLogger.logException(e);
                }
            } catch (JSONException e) {
                CrashlyticsLogger.logException(e);
            }
        }
    }

    /**
     * Leaves the events in the queue; with their keys released, the next getPendingBatches call
     * batches them again.
     */
    static void discardEvents(JSONArray events) {
        // Releases the keys of the given events so they can be batched again
        synchronized (JumboManager.class) {
            for (int i = 0; i < events.length(); i++) {
                try {
                    String currentUniqueKey = getUniqueIdKey((JSONObject) events.get(i));
                    pendingEventKeys.remove(currentUniqueKey);
                } catch (JSONException e) {
                    CrashlyticsLogger.logException(e);
                }
            }
        }
    }

    /**
     * Reads the older batching queue under BATCHING_HELPER_KEY, retrying once after a
     * ConcurrentModificationException and returning an empty array if the retry also fails; a
     * JSONException from the first read reaches the caller.
     */
    @Deprecated
    public static JSONArray loadLegacyQueue() throws JSONException {
        synchronized (JumboManager.class) {
            try {
                return loadBatchingHelper();
            } catch (ConcurrentModificationException e) {
                CrashlyticsLogger.logException(e);
                try {
                    return loadBatchingHelper();
                } catch (Exception ex) {
                    CrashlyticsLogger.logException(ex);
                    return new JSONArray();
                }
            }
        }
    }

    private static JSONArray loadPayloadQueue() {
        synchronized (JumboManager.class) {
            try {
                // One retry follows a ConcurrentModificationException or a parse error; if the
                // second read fails too, the error is reported and an empty queue is returned.
                return loadFlattenedQueue();
            } catch (ConcurrentModificationException | JSONException e) {
                CrashlyticsLogger.logException(e);
                try {
                    return loadFlattenedQueue();
                } catch (Exception ex) {
                    CrashlyticsLogger.logException(ex);
                    return new JSONArray();
                }
            }
        }
    }

    private static void savePayloadQueue(JSONArray payloadQueue) throws Exception {
        synchronized (JumboManager.class) {
            try {
                // Only a ConcurrentModificationException gets a retry; a second failure is
                // reported and rethrown, and callers such as appendEvent pass it on.
                writeFlattenedQueue(payloadQueue);
            } catch (ConcurrentModificationException e) {
                CrashlyticsLogger.logException(e);
                try {
                    writeFlattenedQueue(payloadQueue);
                } catch (Exception ie) {
                    CrashlyticsLogger.logException(ie);
                    throw ie;
                }
            }
        }
    }

    // Reads the old batching queue
    @NonNull
    private static JSONArray loadBatchingHelper() throws JSONException {
        synchronized (JumboManager.class) {
            JSONArray batchingHelper;
            String jsonPayload = AppPreferences.getString(BATCHING_HELPER_KEY, "");
            // Missing or empty stored text yields a new empty array instead of a parse error.
            if (!TextUtils.isEmpty(jsonPayload)) {
                batchingHelper = JSONArrayInstrumentation.init(jsonPayload);
            } else {
                batchingHelper = new JSONArray();
            }
            return batchingHelper;
        }
    }

    // Reads the flattened payload queue
    @NonNull
    private static JSONArray loadFlattenedQueue() throws JSONException {
        synchronized (JumboManager.class) {
            JSONArray payloadQueue;
            String jsonPayload = AppPreferences.getString(PAYLOAD_QUEUE_KEY_FLATTENED, "");
            // A malformed stored string throws JSONException here, which loadPayloadQueue catches
            // and retries.
            if (!TextUtils.isEmpty(jsonPayload)) {
                payloadQueue = JSONArrayInstrumentation.init(jsonPayload);
            } else {
                payloadQueue = new JSONArray();
            }
            return payloadQueue;
        }
    }

    private static void writeFlattenedQueue(JSONArray payloadQueue) {
        synchronized (JumboManager.class) {
            String payloadQueueString;
            try {
                // Serialising a large queue can run out of memory; in that case the error and a
                // custom event are reported and an empty array is stored instead, dropping every
                // queued event.
                payloadQueueString = (payloadQueue instanceof JSONArray) ?
                        JSONArrayInstrumentation.toString(payloadQueue) :
                        payloadQueue.toString();
            } catch (OutOfMemoryError e) {
                CrashlyticsLogger.logException(e);
                CrashlyticsLogger.logCustomEvent("JUMBO_OUT_OF_MEMORY_ERROR");
                payloadQueue = new JSONArray();
                payloadQueueString = (payloadQueue instanceof JSONArray) ?
                        JSONArrayInstrumentation.toString(payloadQueue) :
                        payloadQueue.toString();
            }
            AppPreferences.putString(PAYLOAD_QUEUE_KEY_FLATTENED, payloadQueueString);
        }
    }

    // Gets unique key from the supplied event, returns empty string if key
    // not found.
    public static String getUniqueIdKey(JSONObject event) {
        try {
            JSONObject header = (JSONObject) event.get("header");
            // The JSONException is reported to Crashlytics before the "" fallback is returned.
            return (String) header.get("unique_id_key");
        } catch (JSONException e) {
            CrashlyticsLogger.logException(e);
        }
        return "";
    }

    private static Handler handler = null;
    private static final Object handlerLock = new Object();

    /**
     * Created lazily on first use under handlerLock: one HandlerThread, started once and never
     * quit, whose looper runs every posted track task in order.
     */
    private static Handler getHandler() {
        synchronized (handlerLock) {
            if (handler == null) {
                HandlerThread ht = new HandlerThread("jumbo handler thread");
                ht.start();
                handler = new Handler(ht.getLooper());
            }
            return handler;
        }
    }

    private static boolean isFirstSync() {
        // A stored sync time of 0, the default, means no flush has recorded one yet.
        return getLastTimestamp() == 0;
    }

    public static void scheduleSync(Context context, int interval, int initialDelay) {
        // interval and initialDelay are passed as the start and end of the execution window, in
        // seconds.
        scheduleJob(context, Trigger.executionWindow(interval, initialDelay));
    }

    private static void scheduleJob(Context context, JobTrigger trigger) {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        // mustSchedule throws if scheduling fails; the job runs once and replaceCurrent is set, so
        // scheduling again with the same tag replaces a job still waiting, and exponential
        // back-off applies when the service returns RESULT_FAIL_RETRY.
        dispatcher.mustSchedule(dispatcher.newJobBuilder()
                .setService(JumboDataSyncJobService.class)
                .setTag(JumboDataSyncJobService.JOB_TAG)
                .setRecurring(false)
                .setLifetime(2)
                .setTrigger(trigger)
                .setReplaceCurrent(true)
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                .setConstraints(2)
                .build());
    }

    public static void scheduleDefaultSync(Context context) {
        // Trigger.NOW asks for the job to run as soon as possible.
        scheduleJob(context, Trigger.NOW);
    }

    public static String generateUniqueId() {
        // The format is a random long, an underscore, then the current milliseconds, as in
        // "<random>_<millis>"; a new Random is made on each call.
        String id = String.valueOf(new Random().nextLong()) + "_";
        return id + System.currentTimeMillis();
    }

    public static void setListener(ResultListener listener) {
        // Replaces any earlier listener; passing null stops the debug copies.
        logSink = listener;
    }
}
