// Stand-in for PubNub (com.pubnub:pubnub-gson), a realtime messaging service that does not run
// here. Subscribing connects at once; messages come from PubNub.publish.
package com.pubnub.api.callbacks;

import com.pubnub.api.models.consumer.PNStatus;

public abstract class PNCallback<X> {
    public abstract void onResponse(X result, PNStatus status);
}
