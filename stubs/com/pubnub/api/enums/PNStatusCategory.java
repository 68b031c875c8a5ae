// Stand-in for PubNub (com.pubnub:pubnub-gson), a realtime messaging service that does not run
// here. Subscribing connects at once; no message arrives, since nothing publishes here.
package com.pubnub.api.enums;

public enum PNStatusCategory {
    PNUnknownCategory,
    PNAcknowledgmentCategory,
    PNConnectedCategory,
    PNReconnectedCategory,
    PNDisconnectedCategory,
    PNUnexpectedDisconnectCategory,
    PNTimeoutCategory,
    PNNetworkIssuesCategory,
    PNBadRequestCategory
}
