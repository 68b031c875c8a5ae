/*
 * Entry point for recording analytics events. logEvent and trackMap turn their input into JSON.
 * postEvent wraps it in an envelope, and enqueueEvent adds a header and places it on the
 * JumboSyncQueue singleton, which later triggers JumboSync. setConfig must be called before events
 * are posted: enqueueEvent, getDeviceId and the header builder dereference the static config
 * without a null check. scheduleJob asks FirebaseJobDispatcher to run JumboDataSyncService.
 */
package com.zomato.commons.logging.jumbo2;

import android.content.Context;
import android.support.annotation.NonNull;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.JobTrigger;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo2.queue.EventPayload;
import com.zomato.commons.logging.jumbo2.queue.QueueOwner;
import com.zomato.commons.logging.jumbo2.services.JumboDataSyncService;
import com.zomato.commons.resources.StringUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JumboLogger {

  /**
   * Shared by every static method. It stays null until setConfig is called.
   */
  static JumboConfigSource config;

  public static void setConfig(JumboConfigSource config) {
    JumboLogger.config = config;
  }

  public static Context getContext() {
    if (config != null) {
      return config.getContext();
    } else {
      return null;
    }
  }

  /**
   * A null event is rejected with an exception. Any failure after that point is logged to
   * Crashlytics and swallowed.
   */
  public static void logEvent(final JumboEvent pEvent, String appPayloadURLAttachedToEvent) {
    if (pEvent == null) {
      throw new IllegalArgumentException("JEvent can't be null");
    }
    try {
      JSONObject jEvent = JumboJsonBuilder.buildEventJson(pEvent);
      postEvent("jevent", jEvent, appPayloadURLAttachedToEvent);

    } catch (Exception e) {
      CrashlyticsLogger.logException(e);
    }
  }

  public static void logEvent(final JumboEvent pEvent) {
    logEvent(pEvent, "");
  }

  /**
   * Copies each map entry into a JSONObject, so values are stored as JSONObject.put accepts them.
   * Throwable is caught, so even errors do not reach the caller.
   */
  public static void trackMap(
      String payloadKey, Map<String, Object> data, String appPayloadURLAttachedToEvent) {
    try {
      final JSONObject payloadMap = new JSONObject();
      for (Map.Entry<String, Object> entry : data.entrySet()) {
        payloadMap.put(entry.getKey(), entry.getValue());
      }

      postEvent(payloadKey, payloadMap, appPayloadURLAttachedToEvent);
    } catch (Throwable t) {
      CrashlyticsLogger.logException(t);
    }
  }

  private static void postEvent(
      final String payloadKey, final JSONObject payload, final String appPayloadURLAttachedToEvent) {
    // Events are dropped without being queued whenever DebugLogger.enabled is set.
    if (DebugLogger.enabled) {
      return;
    }
    try {
      JSONObject wrapper = JumboJsonBuilder.buildEnvelope(payloadKey, payload, appPayloadURLAttachedToEvent);
      enqueueEvent(wrapper);
    } catch (Exception e) {
      CrashlyticsLogger.logException(e);
    }
  }

  /**
   * Unlike the other entry points, this one lets exceptions propagate. It needs config to be set,
   * and it also consumes an event number through the header.
   */
  public static void enqueueEvent(@NonNull JSONObject eventToSend) throws Exception {
    JSONObject header = buildHeader();
    EventPayload event = JumboJsonBuilder.buildEventPayload(header, eventToSend, config.getDeviceId());
    getQueue().add(event);
  }

  @NonNull
  private static JSONObject buildHeader() throws JSONException {
    return JumboJsonBuilder.buildHeader(config);
  }

  private static QueueOwner<EventPayload> getQueue() {
    return JumboSyncQueue.getInstance();
  }

  /**
   * Sync is only possible once a config exists and it reports a non-blank device id.
   * JumboSync.performSync checks this before uploading.
   */
  public static boolean isConfigured() {
    return config != null && !StringUtils.isBlank(config.getDeviceId());
  }

  public static String getDeviceId() {
    return config.getDeviceId();
  }

  public static void scheduleJob(Context context, int windowStart, int windowEnd) {
    scheduleJob(context, Trigger.executionWindow(windowStart, windowEnd));
  }

  /**
   * Schedules a one-off job under JumboDataSyncService.TAG. setReplaceCurrent(true) means a new
   * request replaces a pending job with the same tag instead of adding another. mustSchedule
   * throws if scheduling fails.
   */
  public static void scheduleJob(Context context, JobTrigger trigger) {
    FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
    dispatcher.mustSchedule(
        dispatcher
            .newJobBuilder()
            .setService(JumboDataSyncService.class)
            .setTag(JumboDataSyncService.TAG)
            .setRecurring(false)
            .setLifetime(2)
            .setTrigger(trigger)
            .setReplaceCurrent(true)
            .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
            .setConstraints(2)
            .build());
  }

  // Intentionally empty.
  public static void noOp() {}
}
