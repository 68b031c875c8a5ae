/*
 * Retrofit service that posts a prebuilt body as JSON to the relative path event and reads the
 * reply as a String.
 */
package com.zomato.commons.logging.jumbo2.network;

import retrofit2.http.Headers;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface JumboNetworkInterface {

    @Headers("Content-Type: application/json")
    @POST("event")
    retrofit2.Call<String> postAppPayload(@retrofit2.http.Body RequestBody jsonRequest);
}
