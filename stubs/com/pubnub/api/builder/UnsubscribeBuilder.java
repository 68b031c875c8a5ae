// Stand-in for PubNub (com.pubnub:pubnub-gson), a realtime messaging service that does not run
// here. Subscribing connects at once; messages come from PubNub.publish.
package com.pubnub.api.builder;

import com.pubnub.api.PubNub;

import java.util.ArrayList;
import java.util.List;

public class UnsubscribeBuilder {
    private final PubNub pubnub;
    private List<String> channels = new ArrayList<>();

    public UnsubscribeBuilder(PubNub pubnub) {
        this.pubnub = pubnub;
    }

    public UnsubscribeBuilder channels(List<String> channels) {
        this.channels = channels;
        return this;
    }

    public void execute() {
        pubnub.unsubscribeFrom(channels);
    }
}
