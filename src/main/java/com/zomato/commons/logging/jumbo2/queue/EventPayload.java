package com.zomato.commons.logging.jumbo2.queue;

import org.json.JSONObject;

/**
 * A JSON payload plus whether its header had the device id when it was queued, both set in the
 * constructor and read through getters.
 */
public class EventPayload {
    JSONObject payload;
    boolean hasDeviceId;

    public EventPayload(JSONObject payload, boolean hasDeviceId) {
        this.payload = payload;
        this.hasDeviceId = hasDeviceId;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public boolean hasDeviceId() {
        return hasDeviceId;
    }
}
