/*
 * Keeps analytics events in a private preferences file, one JSON entry {"payload": ..., "flag":
 * hasDeviceId} per event. Each entry's key comes from the stored counter next_key. All queue
 * methods lock the single instance, and storedItems sorts the string entries so fetch returns the
 * oldest first.
 */
package com.zomato.commons.logging.jumbo2;

import android.content.SharedPreferences;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo2.queue.Callback;
import com.zomato.commons.logging.jumbo2.queue.EventPayload;
import com.zomato.commons.logging.jumbo2.queue.Queue;
import com.zomato.commons.logging.jumbo2.queue.QueueItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * The event queue, kept in the preferences file "jumbo_queue" so queued events survive a restart.
 * Keys are zero-padded sequence numbers, so key order is queue order. fetch reads the oldest items
 * and leaves them queued; requeue takes a fetched list back out once JumboSync has delivered it.
 */
public class JumboQueueStore implements Queue<EventPayload> {
    private static JumboQueueStore instance;

    public static synchronized JumboQueueStore getInstance() {
        if (instance == null) {
            instance = new JumboQueueStore();
        }
        return instance;
    }

    private SharedPreferences getPrefs() {
        return JumboLogger.getContext().getSharedPreferences("jumbo_queue", 0);
    }

    @Override
    public void enqueue(EventPayload item, Callback callback) {
        synchronized (this) {
            SharedPreferences prefs = getPrefs();
            // Nineteen digits fit any non-negative long, so string order matches number order: 9
            // becomes 0000000000000000009 and sorts before the key of 10.
            long next = prefs.getLong("next_key", 0);
            try {
                JSONObject stored = new JSONObject();
                stored.put("payload", item.getPayload());
                stored.put("flag", item.hasDeviceId());
                // The entry and the advanced counter share one synchronous commit.
                prefs.edit()
                        .putString(String.format("%019d", next), stored.toString())
                        .putLong("next_key", next + 1)
                        .commit();
            } catch (JSONException e) {
                CrashlyticsLogger.logException(e);
            }
        }
        // The callback runs outside the lock and after the commit, also when the JSON step failed.
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public synchronized ArrayList<QueueItem<EventPayload>> fetch(int count) {
        ArrayList<QueueItem<EventPayload>> items = new ArrayList<>();
        for (Map.Entry<String, String> entry : storedItems().entrySet()) {
            // An entry that fails to parse is logged and skipped but stays stored, and it does not
            // count toward count.
            if (items.size() >= count) break;
            try {
                JSONObject stored = new JSONObject(entry.getValue());
                items.add(new QueueItem<>(entry.getKey(),
                        new EventPayload(stored.getJSONObject("payload"), stored.optBoolean("flag"))));
            } catch (JSONException e) {
                CrashlyticsLogger.logException(e);
            }
        }
        return items;
    }

    @Override
    public synchronized void requeue(ArrayList<QueueItem<EventPayload>> items) {
        SharedPreferences.Editor editor = getPrefs().edit();
        for (QueueItem<EventPayload> item : items) {
            editor.remove(item.getKey());
        }
        editor.commit();
    }

    @Override
    public synchronized int size() {
        return storedItems().size();
    }

    /**
     * Keeps only String values, which leaves out the long next_key counter; the TreeMap sorts the
     * keys as strings.
     */
    private TreeMap<String, String> storedItems() {
        TreeMap<String, String> items = new TreeMap<>();
        for (Map.Entry<String, ?> entry : getPrefs().getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                items.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return items;
    }
}
