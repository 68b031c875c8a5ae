package com.application.zomato.ads;

import e.b_2;
import e.b.f;
import e.b.x;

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
    @f
    b_2<Object> impressionCall(@x String url);


    /**
     * Call for beaconing the click url
     * @param url The url fetched from the pixel tracking object
     * @return the call object
     */
    @f
    b_2<Object> clickCall(@x String url);
}
