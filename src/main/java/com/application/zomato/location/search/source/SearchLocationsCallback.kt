package com.application.zomato.location.search.source

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.network.Callback

/**
 * Loads the locations the user chose before (the recent ones location search offers).
 */
interface SearchLocationsCallback {
    fun loadLocations(callback: Callback<List<ZomatoLocation>>)
}
