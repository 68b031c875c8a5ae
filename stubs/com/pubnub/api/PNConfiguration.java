// Stand-in for PubNub (com.pubnub:pubnub-gson), a realtime messaging service that does not run
// here. Subscribing connects at once; messages come from PubNub.publish.
package com.pubnub.api;

import com.pubnub.api.enums.PNReconnectionPolicy;

/**
 * Only holds settings: the presence timeout and heartbeat interval have no getters here, unlike
 * PubNub's class, so nothing reads them back.
 */
public class PNConfiguration {
    private String subscribeKey;
    private String uuid;
    private PNReconnectionPolicy reconnectionPolicy = PNReconnectionPolicy.NONE;
    private int presenceTimeout = 300;
    private int heartbeatInterval;

    public String getSubscribeKey() {
        return subscribeKey;
    }

    public PNConfiguration setSubscribeKey(String subscribeKey) {
        this.subscribeKey = subscribeKey;
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    public PNConfiguration setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public PNReconnectionPolicy getReconnectionPolicy() {
        return reconnectionPolicy;
    }

    public PNConfiguration setReconnectionPolicy(PNReconnectionPolicy reconnectionPolicy) {
        this.reconnectionPolicy = reconnectionPolicy;
        return this;
    }

    public PNConfiguration setPresenceTimeoutWithCustomInterval(int timeout, int interval) {
        this.presenceTimeout = timeout;
        this.heartbeatInterval = interval;
        return this;
    }
}
