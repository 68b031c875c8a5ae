package com.library.zomato.ordering.location

import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * Receives a ZomatoLocation on success, or an error signal that carries no detail.
 */
interface ZomatoLocationCallback {
    fun onZomatoLocationSuccess(zomatoLocation: ZomatoLocation)
    fun onZomatoLocationError()
}
