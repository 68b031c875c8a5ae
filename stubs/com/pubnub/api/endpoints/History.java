// Stand-in for PubNub (com.pubnub:pubnub-gson), a realtime messaging service that does not run
// here. Subscribing connects at once; messages come from PubNub.publish. The history
// of a channel is empty.
package com.pubnub.api.endpoints;

import android.os.Handler;
import android.os.Looper;

import com.pubnub.api.callbacks.PNCallback;
import com.pubnub.api.enums.PNStatusCategory;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.history.PNHistoryItemResult;
import com.pubnub.api.models.consumer.history.PNHistoryResult;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Every request gets an empty, successful result on the main thread; the reverse,
 * includeTimetoken, start, end and count settings are ignored.
 */
public class History {
    private String channel;

    public History channel(String channel) {
        this.channel = channel;
        return this;
    }

    public History reverse(Boolean reverse) {
        return this;
    }

    public History includeTimetoken(Boolean includeTimetoken) {
        return this;
    }

    public History start(Long start) {
        return this;
    }

    public History end(Long end) {
        return this;
    }

    public History count(Integer count) {
        return this;
    }

    public void async(final PNCallback<PNHistoryResult> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(new PNHistoryResult(new ArrayList<PNHistoryItemResult>()),
                        new PNStatus(PNStatusCategory.PNAcknowledgmentCategory, false, Collections.singletonList(channel)));
            }
        });
    }
}
