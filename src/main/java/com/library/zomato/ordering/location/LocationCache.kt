package com.library.zomato.ordering.location

import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.zdatakit.location.PlaceInfo

/**
 * Exposes methods to get cached location data
 */
interface LocationCache {

    /**
     * @return The current latitude
     */
    fun getCurrentLat(): Double

    /**
     * @return The current longitude
     */
    fun getCurrentLong(): Double

    /**
     * @return The current place if there is one
     */
    fun getCurrentPlace(): PlaceInfo?

    /**
     * @return The current city if there is one
     */
    fun getCurrentCity(): City?

    /**
     * @return The current [ZomatoLocation] if there is one
     */
    fun getCurrentZomatoLocation(): ZomatoLocation?

}
