package com.zomato.commons.logging.jumbo2.queue;

import org.json.JSONObject;

/**
 * A JSON payload plus one boolean, both set in the constructor and read through getters.
 */
public class EventPayload {
    JSONObject payload;
    boolean flag;

    public EventPayload(JSONObject payload, boolean flag) {
        this.payload = payload;
        this.flag = flag;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public boolean isFlag() {
        return flag;
    }
}
