// Stand-in for PubNub (com.pubnub:pubnub-gson), a realtime messaging service that does not run
// here. Subscribing connects at once; messages come from PubNub.publish.
package com.pubnub.api.models.consumer.history;

import java.util.List;

public class PNHistoryResult {
    private final List<PNHistoryItemResult> messages;

    public PNHistoryResult(List<PNHistoryItemResult> messages) {
        this.messages = messages;
    }

    public List<PNHistoryItemResult> getMessages() {
        return messages;
    }
}
