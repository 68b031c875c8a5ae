package com.application.zomato.location.search.popular

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.network.Callback

/**
 * Loads the popular localities that location search offers before anything is typed.
 */
interface PopularLocationsCallback {
    fun loadLocations(callback: Callback<List<ZomatoLocation>>)
}
