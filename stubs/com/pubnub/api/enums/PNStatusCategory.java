// Stand-in for PubNub (com.pubnub:pubnub-gson), a realtime messaging service that does not run
// here. Subscribing connects at once; messages come from PubNub.publish.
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
