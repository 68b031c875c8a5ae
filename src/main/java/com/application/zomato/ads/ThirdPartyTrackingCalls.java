package com.application.zomato.ads;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The Retrofit interface for making calls to the third parties for firing
 * the tracking beacons
 */
public interface ThirdPartyTrackingCalls {

    /**
     * Call for beaconing the impression url
     * @param url The url fetched from the pixel tracking object
     * @return the call object
     */
    @GET
    Call<Object> impressionCall(@Url String url);


    /**
     * Call for beaconing the click url
     * @param url The url fetched from the pixel tracking object
     * @return the call object
     */
    @GET
    Call<Object> clickCall(@Url String url);
}
