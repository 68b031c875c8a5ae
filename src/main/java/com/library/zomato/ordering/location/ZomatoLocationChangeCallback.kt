package com.library.zomato.ordering.location

import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * Adapts ZomatoLocationCallback so implementers only write onZomatoLocationChanged. Success
 * forwards the location there, and errors are ignored by default.
 */
interface ZomatoLocationChangeCallback : ZomatoLocationCallback {
    fun onZomatoLocationChanged(zomatoLocation: ZomatoLocation)
    override fun onZomatoLocationSuccess(zomatoLocation: ZomatoLocation) {
        onZomatoLocationChanged(zomatoLocation)
    }

    override fun onZomatoLocationError() {}
}
