package com.application.zomato.location.search.recent

import android.os.Handler
import android.os.Looper
import com.application.zomato.cache.LocationCache
import com.application.zomato.location.search.source.SearchLocationsCallback
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.network.Callback

/**
 * The locations the user chose before, as the app keeps them (LocationCache, written each time
 * home loads for a location); read off the main thread, answered on it.
 */
class SearchLocationsFetcher : SearchLocationsCallback {

    override fun loadLocations(callback: Callback<List<ZomatoLocation>>) {
        val mainThread = Handler(Looper.getMainLooper())
        Thread {
            try {
                val locations: List<ZomatoLocation> = LocationCache.loadAll()
                mainThread.post { callback.onSuccess(locations) }
            } catch (e: Exception) {
                mainThread.post { callback.onFailure(e) }
            }
        }.start()
    }
}
