package com.library.zomato.ordering.location

import android.location.Location

/**
 * Exposes callbacks when location fetching is done
 */
interface LocationCallback {

    /**
     * Called when the device's location has been found
     */
    fun onLocationSuccess(location: Location)

    /**
     * Called when the device's location was not found
     */
    fun onLocationError()

}
