// Stand-in for PubNub (com.pubnub:pubnub-gson), a realtime messaging service that does not run
// here. Subscribing connects at once; messages come from PubNub.publish.
package com.pubnub.api.models.consumer.pubsub;

public class PNPresenceEventResult {
    private final String event;
    private final String channel;

    public PNPresenceEventResult(String event, String channel) {
        this.event = event;
        this.channel = channel;
    }

    public String getEvent() {
        return event;
    }

    public String getChannel() {
        return channel;
    }
}
