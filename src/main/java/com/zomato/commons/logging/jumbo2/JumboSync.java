/*
 * Uploads queued events to the server in batches of up to 20, running on one lazily created
 * background handler thread. requestSync decides whether to flush immediately or after a delay,
 * based on the time since the last sync and the queue size. Each flush posts performSync to that
 * thread. performSync fetches batches, uploads them through uploadBatch and stops at the first
 * failure. lastSyncTime is the state shared between scheduling and syncing.
 */
package com.zomato.commons.logging.jumbo2;

import android.support.annotation.Nullable;

import com.firebase.jobdispatcher.Trigger;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.logging.jumbo2.network.JumboApiClient;
import com.zomato.commons.logging.jumbo2.network.JumboNetworkInterface;
import com.zomato.commons.logging.jumbo2.prefs.JumboPrefs;
import com.zomato.commons.logging.jumbo2.queue.BackgroundHandler;
import com.zomato.commons.logging.jumbo2.queue.EventPayload;
import com.zomato.commons.logging.jumbo2.queue.Queue;
import com.zomato.commons.logging.jumbo2.queue.QueueItem;
import com.zomato.commons.logging.jumbo2.queue.QueueOwner;
import com.zomato.commons.logging.jumbo2.queue.Startable;
import com.zomato.commons.resources.ListUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class JumboSync {
  private static JumboSync instance;

  private BackgroundHandler syncThread;
  /**
   * Set at the end of every performSync, whether it succeeded or failed. Starting at 0 makes the
   * first requestSync flush immediately.
   */
  private long lastSyncTime = 0;

  public static JumboSync getInstance() {
    if (instance == null) {
      instance = new JumboSync();
    }
    return instance;
  }

  /**
   * Runs the sync on the caller's thread, not on the sync thread.
   */
  public boolean syncNow() {
    return performSync();
  }

  public BackgroundHandler getSyncThread() {
    if (syncThread == null) {
      syncThread = new BackgroundHandler("JSync thread");
    }
    return syncThread;
  }

  public void requestSync() {
    scheduleSync();
  }

  private void scheduleSync() {
    final long SYNC_PERIOD_MS = 50000;
    final int QUEUE_CACHE_SIZE = 20;
    // If more than 50 s have passed since the last sync, flush now. Otherwise flush early only
    // when more than 20 items are waiting.
    if (System.currentTimeMillis() - lastSyncTime > SYNC_PERIOD_MS) {
      flush();

    } else if (getQueue().getQueue() != null && getQueue().getQueue().size() > QUEUE_CACHE_SIZE) {
      flush();

    } else {
      getSyncThread()
          .postDelayed(
              new Runnable() {
                @Override
                public void run() {
                  flush();
                }
              },
              Math.max(SYNC_PERIOD_MS - (System.currentTimeMillis() - lastSyncTime), 0));
    }
  }

  private boolean uploadBatch(ArrayList<QueueItem<EventPayload>> batch) {
    // An empty batch counts as uploaded, so performSync does not treat it as a failure.
    if (ListUtils.isNullOrEmpty(batch)) {
      return true;
    }
    JSONObject jsonObject = new JSONObject();
    JSONArray payload = new JSONArray();
    String deviceId = JumboLogger.getDeviceId();
    for (QueueItem<EventPayload> eventQItem : batch) {

      // Null items and items without a value are skipped rather than failing the whole batch.
      if (eventQItem != null && eventQItem.getValue() != null) {
        JSONObject eventPayload = eventQItem.getValue().getPayload();

        // set the device id in the header if it was missing when the event was queued
        if (!eventQItem.getValue().hasDeviceId()) {
          JumboJsonBuilder.setDeviceIdInHeader(deviceId, eventPayload);
        }
        payload.put(eventPayload);
      }
    }
    try {
      jsonObject.put("app_payload", payload);
    } catch (JSONException e) {
      // A failure here is only logged, and the request is still sent with whatever jsonObject
      // holds.
      CrashlyticsLogger.logException(e);
    }

    RequestBody requestBody =
        RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    Call<String> call = new JumboApiClient(JumboPrefs.getConfigProvider().getConfig()).create(JumboNetworkInterface.class).postAppPayload(requestBody);
    try {
      // Synchronous call: this blocks the current thread, which is why flushes run on the sync
      // thread. Only a 2xx response returns true. A null response, a non-2xx code or an
      // IOException is logged and returns false.
      Response<String> response = call.execute();
      if (response == null) {
        throw new RuntimeException("Response is null");
      }
      if (!response.isSuccessful()) {
        throw new RuntimeException("Response code = " + response.code());
      }
      return true;

    } catch (IOException | RuntimeException e) {
      CrashlyticsLogger.logException(e);
    }
    return false;
  }

  private void flush() {
    flushWithCallback(null);
  }

  private void flushWithCallback(@Nullable final Startable callback) {
    getSyncThread()
        .post(
            new Runnable() {
              @Override
              public void run() {
                boolean success = performSync();
                // A null callback, as passed by flush(), ignores the outcome. On failure with a
                // callback, the callback is started and a dispatcher job is scheduled to run now.
                if (callback != null) {
                  if (success) {
                    callback.stop();
                  } else {
                    callback.start();
                    JumboLogger.scheduleJob(JumboLogger.getContext(), Trigger.NOW);
                  }
                }
              }
            });
  }

  private boolean performSync() {
    // Without a device id nothing is uploaded, and lastSyncTime is not updated.
    if (!JumboLogger.isConfigured()) {
      DebugLogger.info("jumbo_testing", "jumbo device id not generated, skipping sync");
      return false;
    }
    boolean result = false;

    Queue<EventPayload> jumboQueue = getQueue().getQueue();

    if (jumboQueue == null) {
      return false;
    }
    final int FETCH_COUNT = 20;
    ArrayList<QueueItem<EventPayload>> events = jumboQueue.fetch(FETCH_COUNT);

    // Uploads batch after batch until a fetch comes back empty or an upload fails. A failed batch
    // is not passed to requeue.
    while (!ListUtils.isNullOrEmpty(events)) {
      SyncLogger.log(new SyncLogger.Event("JumboSync", "sync init"));
      result = uploadBatch(events);
      if (result) {
        SyncLogger.log(new SyncLogger.Event("JumboSync", "sync successful"));
        jumboQueue.requeue(events);
        events = jumboQueue.fetch(FETCH_COUNT);
      } else {
        SyncLogger.log(new SyncLogger.Event("JumboSync", "sync failed"));
        break;
      }
    }
    // An empty final fetch counts as success. This includes a queue that was empty from the start,
    // so result becomes true even when no upload happened.
    if (ListUtils.isNullOrEmpty(events)) {
      //queue is cleaned
      result = true;
      DebugLogger.info("jumbo_testing", "cache is now empty");
    }
    lastSyncTime = System.currentTimeMillis();
    return result;
  }

  private QueueOwner<EventPayload> getQueue() {
    return JumboSyncQueue.getInstance();
  }
}
