/*
 * Merges legacy stored events into JumboManager's current queue in one background pass. The events
 * from loadLegacyQueue come first, then the entries under the old queue key. All of them are
 * appended with appendPayloads before both old keys are removed.
 */
package com.zomato.commons.logging.jumbo;

import android.os.AsyncTask;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.AppPreferences;

import org.json.JSONArray;

/**
 * Moves events kept under the old storage keys ("batching_helper_key", and "payload_queue_key"
 * whose entries may be whole batches) into the current queue, then drops the old keys.
 */
class PayloadFlushTask extends AsyncTask<String, Void, Void> {
    private static final String PAYLOAD_QUEUE_KEY = "payload_queue_key";
    private static final String BATCHING_HELPER_KEY = "batching_helper_key";

    @Override
    protected Void doInBackground(String... params) {
        try {
            JSONArray events = JumboManager.loadLegacyQueue();
            String oldQueue = AppPreferences.getString(PAYLOAD_QUEUE_KEY, "");
            if (!oldQueue.isEmpty()) {
                JSONArray entries = new JSONArray(oldQueue);
                for (int i = 0; i < entries.length(); i++) {
                    Object entry = entries.get(i);
                    // Nested arrays are flattened one level: entries [e1, [e2, e3]] add e1, e2,
                    // e3.
                    if (entry instanceof JSONArray) {
                        JSONArray batch = (JSONArray) entry;
                        for (int j = 0; j < batch.length(); j++) {
                            events.put(batch.get(j));
                        }
                    } else {
                        events.put(entry);
                    }
                }
            }
            JumboManager.appendPayloads(events);
            // The keys are removed only after the append; any exception skips removal, so the old
            // data stays for a later run.
            AppPreferences.remove(PAYLOAD_QUEUE_KEY);
            AppPreferences.remove(BATCHING_HELPER_KEY);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return null;
    }
}
