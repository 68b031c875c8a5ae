// Stand-in for PubNub (com.pubnub:pubnub-gson), a realtime messaging service that does not run
// here. Subscribing connects at once; messages come from PubNub.publish.
package com.pubnub.api.models.consumer.pubsub;

import com.google.gson.JsonElement;

public class PNMessageResult {
    private final String channel;
    private final JsonElement message;
    private final Long timetoken;

    public PNMessageResult(String channel, JsonElement message, Long timetoken) {
        this.channel = channel;
        this.message = message;
        this.timetoken = timetoken;
    }

    public String getChannel() {
        return channel;
    }

    public JsonElement getMessage() {
        return message;
    }

    public Long getTimetoken() {
        return timetoken;
    }
}
