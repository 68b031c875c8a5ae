/*
 * Keeps one shared tracker that sends analytics events to a payment view's JavaScript bridge. init
 * replaces the shared instance with one bound to a view, and reset unbinds and drops it.
 * getInstance otherwise creates an unbound one, whose trackEvent and trackException calls are
 * skipped because ui is null. trackEvent and trackInfo pass a quoted array string to the bridge,
 * and trackException sends a base64-encoded JSON array. trackPaymentStatus builds a session-tagged
 * payload only when session data is present.
 */
package in.dortarix.godel.analytics;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import in.dortarix.godel.session.SessionData;
import in.dortarix.godel.ui.PaymentView;

public class GodelTracker {
  private PaymentView ui;
  public static String successStatus = "SUCCESS";
  public static String failureStatus = "FAILURE";
  public static String cancelledStatus = "CANCELLED";
  public static String unknownStatus = "UNKNOWN";
  /**
   * Set by init, created lazily by getInstance and cleared by reset.
   */
  private static GodelTracker instance;

  public GodelTracker() {
  }

  public GodelTracker(PaymentView ui) {
    this.ui = ui;
  }

  /**
   * There is no synchronization, and the instance made here has no view, so view-based tracking
   * does nothing until init is called.
   */
  public static GodelTracker getInstance() {
    if (instance == null) {
      instance = new GodelTracker();
    }
    return instance;
  }

  public static void init(PaymentView ui) {
    instance = new GodelTracker(ui);
  }

  public static void reset() {
    if (instance != null) {
      // Unbinding the old instance also stops callers that still hold a reference to it from
      // reaching the view.
      instance.ui = null;
    }
    instance = null;
  }

  public void trackPaymentStatus(final String paymentId, final String paymentStatus) {
    try {
      // JSONObject.length() counts keys, so an empty session skips the whole payload; a missing
      // client_id makes getString throw and lands in the catch.
      if (SessionData.getSessionData().length() > 0) {
        // on payment end, send payment status
        JSONObject sessionData = SessionData.getSessionData();
        JSONObject params = new JSONObject();
        params.put("at", String.valueOf(System.currentTimeMillis()));
        params.put("client_id", sessionData.getString("client_id"));
        params.put("app_name", SessionData.getAppName());

        params.put("payment_id", paymentId);

        params.put("payment_status", paymentStatus);

        params.put("log_level", String.valueOf(2));
        // The second put replaces the earlier "at" value, so this timestamp is the one kept.
        params.put("at", String.valueOf(System.currentTimeMillis()));
        params.put("session_id", SessionData.getSessionId());

        // The record is wrapped in a one-element array under "data", giving {"data":[{...}]}.
        List<JSONObject> list = new ArrayList<JSONObject>();
        list.add(params);

        final JSONObject requestBody = new JSONObject();
        requestBody.put("data", new JSONArray(list));
        new AsyncTask<Void, Void, Void>() {

          @Override
          protected Void doInBackground(Void... params) {
            return null;
          }
        }.execute();
      }
    } catch (Exception e) {
      // Every exception is logged and swallowed, so a tracking failure never reaches the payment
      // flow.
      GodelLog.logError("GodelTracker", "Error while sending payment status", e);
    }
  }

  public void trackEvent(String category, String subcategory, String event, String value) {
    // The text is built by concatenation: ("a","b","c","d") gives ["a","b","c","d"], which
    // JsInterface escapes again before evaluating.
    String args = "[\"" + category + "\",\"" + subcategory + "\",\"" + event + "\",\"" + value + "\"]";
    // If the bridge is missing or the view is not ready, the event is dropped without a log.
    if (ui != null && ui.getJsInterface() != null && ui.isReady()) {
      ui.getJsInterface().invoke("trackEvent", args);
    }
  }

  public void trackException(String event, Throwable e) {
    String message = e.getLocalizedMessage();
    String stackTrace = Log.getStackTraceString(e);
    // The regex "\\r" matches a carriage return and the replacement "\\\\r" writes a backslash and
    // r, so the trace fits inside a JSON string literal; the same applies to newlines and tabs.
    stackTrace = stackTrace.replaceAll("\\r","\\\\r");
    stackTrace = stackTrace.replaceAll("\\n","\\\\n");
    stackTrace = stackTrace.replaceAll("\\t","\\\\t");
    String args = "[\"" + event + "\",\"" + message + "\",\"" + stackTrace + "\"]";
    try {
      // Parsing checks that the array text is valid; if the event or message breaks it,
      // JSONException is caught below and nothing is sent.
      JSONArray jsonArray = new JSONArray(args);
      if (ui != null && ui.getJsInterface() != null) {
        // Base64 keeps quotes and backslashes out of the payload, but Base64.DEFAULT wraps its
        // output into lines, which the next step strips.
        String payload = Base64.encodeToString(String.valueOf(jsonArray).getBytes(), Base64.DEFAULT);
        // remove extra \n injected by encoder
        payload = payload.replaceAll("(?:\\r\\n|\\n\\r|\\n|\\r)", "");
        ui.getJsInterface().invoke("trackException", payload);
      }
    } catch (JSONException jsonException) {
      GodelLog.logError("GodelTracker", "Error while tracking exception " + event, jsonException);
    }
  }

  public void trackInfo(String name, String value) {
    trackEvent("godel", "info", name, value);
  }
}
