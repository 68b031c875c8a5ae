/*
 * Retrofit definition of the match upload, which POSTs the form body built by MatchCallWorker to
 * exact/track.json.
 */
package com.application.zomato.exact.userLocationTracking.tracking.matching.network;

import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface MatchingNetworkInterface {
    @POST("exact/track.json")
    retrofit2.Call<MatchingResponse> match(@retrofit2.http.Body RequestBody requestBody);
}
