/*
 * Loads HomeData either from coordinates with a tour flag or from a ZomatoLocation, reporting to
 * an optional callback that takes HomeData or a supertype.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.model.HomeData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.network.Callback

interface TabbedHomeLoader {
    fun fetchTabbedHome(
        lat: Double,
        lon: Double,
        shouldShowTour: Boolean,
        callback: Callback<in HomeData>?
    )

    fun fetchTabbedHomeForLocation(zomatoLocation: ZomatoLocation?, callback: Callback<in HomeData>?)
}
