/*
 * Static helpers that turn events into the JSON that JumboLogger queues and JumboSync uploads. An
 * event becomes an "ename"/"var1".."var6" object. It is wrapped in a key/value/url envelope, then
 * paired with a header in an EventPayload whose inner payload is a string. Each header advances a
 * persisted event counter.
 */
package com.zomato.commons.logging.jumbo2;

import android.support.annotation.NonNull;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.logging.jumbo2.prefs.JumboPrefs;
import com.zomato.commons.logging.jumbo2.queue.EventPayload;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JumboJsonBuilder {
  /**
   * Reads, increments and saves the counter stored in JumboPrefs. The method is synchronized so
   * that two concurrent header builds cannot read the same count and both emit it. For example, a
   * stored count of 41 returns 42 and stores 42.
   */
  static synchronized long nextEventNumber() {
    long nextEventNumber = JumboPrefs.getEventCount() + 1;
    JumboPrefs.setEventCount(nextEventNumber);
    return nextEventNumber;
  }

  /**
   * Skips blank values, so optional variables are left out of the event JSON instead of being sent
   * as empty strings.
   */
  static void putIfNotEmpty(@NonNull JSONObject jsonObj, String variableKey, String variableValue)
      throws JSONException {
    if (!StringUtils.isBlank(variableValue)) {
      jsonObj.put(variableKey, variableValue);
    }
  }

  @NonNull
  static JSONObject buildEnvelope(
      String payloadKey, JSONObject payload, String appPayloadURLAttachedToEvent)
      throws JSONException {
    JSONObject wrapper = new JSONObject();
    wrapper.put("key", payloadKey);
    wrapper.put("value", payload);
    // trim() means the url must not be null. JumboLogger.logEvent(JumboEvent) passes "" for this
    // reason.
    wrapper.put("url", appPayloadURLAttachedToEvent.trim());
    return wrapper;
  }

  static EventPayload buildEventPayload(JSONObject header, JSONObject eventToSend, String deviceId)
      throws JSONException {
    JSONObject payload = new JSONObject();

    payload.put("header", header);
    payload.put("payload", eventToSend.toString());

    // The envelope is embedded as a string, not a nested object. The flag records whether a device
    // id existed at queue time, so JumboSync can patch the header later when it did not.
    return new EventPayload(payload, !StringUtils.isBlank(deviceId));
  }

  static JSONObject buildHeader(@NonNull JumboConfigSource cb) throws JSONException {
    JSONObject headerJson = new JSONObject();
    headerJson.put("source", "android");
    headerJson.put("device_id", cb.getDeviceId());
    headerJson.put("session_id", JumboManager.getJumboSessionId());
    headerJson.put("user_id", cb.getUserId());
    headerJson.put(
        "user_agent",
        NetworkUtils.getDeviceParams()
            + "&app_version="
            + cb.getAppVersion()
            + "&app_type="
            + cb.getAppType());
    // Seconds since the epoch, not milliseconds.
    headerJson.put("timestamp", System.currentTimeMillis() / 1000);
    headerJson.put("location", cb.getLocation());
    // Every header build consumes one counter value, even if the event is never queued.
    headerJson.put("number_of_events", String.valueOf(nextEventNumber()));
    return headerJson;
  }

  static JSONObject buildEventJson(JumboEvent pEvent) throws JSONException {
    JSONObject jEvent = new JSONObject();
    jEvent.put("ename", pEvent.eventName);

    putIfNotEmpty(jEvent, "var1", pEvent.variable1);
    putIfNotEmpty(jEvent, "var2", pEvent.variable2);
    putIfNotEmpty(jEvent, "var3", pEvent.variable3);
    putIfNotEmpty(jEvent, "var4", pEvent.variable4);
    putIfNotEmpty(jEvent, "var5", pEvent.variable5);
    putIfNotEmpty(jEvent, "var6", pEvent.variable6);
    return jEvent;
  }

  /** Sets the device id in the header of the event json payload. */
  public static void setDeviceIdInHeader(String deviceId, JSONObject jsonObject) {
    try {
      // Payloads without a "header" key are left unchanged, and JSON errors are logged rather than
      // thrown.
      if (jsonObject.has("header")) {
        jsonObject.getJSONObject("header").put("device_id", deviceId);
      }
    } catch (JSONException e) {
      CrashlyticsLogger.logException(e);
    }
  }
}
