package com.application.zomato.exact.userLocationTracking.tracking.matching.network;

import e.b.o;

import okhttp3.RequestBody;

public interface MatchingNetworkInterface {
    /**
     * Receives the form body built by MatchCallWorker, with the pending records as JSON under
     * "matching_data".
     */
    @o(a = "exact/track.json")
    e.b_2<MatchingResponse> match(@e.b.a_2 RequestBody requestBody);
}
