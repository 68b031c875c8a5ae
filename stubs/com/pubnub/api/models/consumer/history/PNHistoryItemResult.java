// Stand-in for PubNub (com.pubnub:pubnub-gson), a realtime messaging service that does not run
// here. Subscribing connects at once; messages come from PubNub.publish.
package com.pubnub.api.models.consumer.history;

import com.google.gson.JsonElement;

public class PNHistoryItemResult {
    private final JsonElement entry;
    private final Long timetoken;

    public PNHistoryItemResult(JsonElement entry, Long timetoken) {
        this.entry = entry;
        this.timetoken = timetoken;
    }

    public JsonElement getEntry() {
        return entry;
    }

    public Long getTimetoken() {
        return timetoken;
    }
}
