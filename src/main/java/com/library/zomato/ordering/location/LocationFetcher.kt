package com.library.zomato.ordering.location

import android.app.Activity

/**
 * Interface that exposes methods to find the current [Location]
 */
interface LocationFetcher {

    /**
     * Fetches the current [Location]
     */
    fun fetchLocation(activity: Activity)

    /**
     * Adds a [LocationCallback] observer
     */
    fun addLocationObserver(observer: LocationCallback)

    /**
     * Removes a [LocationCallback] observer
     */
    fun removeLocationObserver(observer: LocationCallback)

}
