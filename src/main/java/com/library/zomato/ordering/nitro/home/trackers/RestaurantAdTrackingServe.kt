/*
 * Declares a callback that reports a served restaurant ad, taking optional tracking parameters.
 */
package com.library.zomato.ordering.nitro.home.trackers

interface RestaurantAdTrackingServe {
    fun trackRestaurantAdServed(trackingParamsMap: Map<String, String>?)
}
