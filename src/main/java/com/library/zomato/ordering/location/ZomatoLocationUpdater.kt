/*
 * Sets the current ZomatoLocation, either with a flag for storing it in history or with a callback
 * for the outcome, or updates from a UserAddress.
 */
package com.library.zomato.ordering.location

import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation

interface ZomatoLocationUpdater {
    fun updateZomatoLocation(zomatoLocation: ZomatoLocation, storeInHistory: Boolean = true)
    fun updateZomatoLocation(zomatoLocation: ZomatoLocation, callback: ZomatoLocationCallback)
    fun updateAddress(userAddress: UserAddress)
}
