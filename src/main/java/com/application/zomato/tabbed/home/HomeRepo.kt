/*
 * Loads home data through a TabbedHomeLoader and publishes it as Resource values in
 * resultLiveData. Both fetch methods post a loading value first and share one callback. The
 * callback updates LocationKit and analytics and posts success or error. postResource caches the
 * response location and logs a loaded, refreshed or failed screen event before it replaces the
 * value. Because it sets LiveData.value, every call must be on the main thread.
 */
package com.application.zomato.tabbed.home

import android.arch.lifecycle.MutableLiveData
import com.application.zomato.cache.LocationCache
import com.application.zomato.tabbed.model.HomeData
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.network.Callback
import com.zomato.commons.network.Resource

class HomeRepo constructor(private val dataFetcher: TabbedHomeLoader) {

    var resultLiveData = MutableLiveData<Resource<HomeData>>()
        private set
    private val responseCallback = object : Callback<HomeData> {
        override fun onSuccess(response: HomeData) {
            response.location?.run {
                // The response's location replaces LocationKit's before observers see the data.
                LocationKit.instance.updateZomatoLocation(this)
            }
            postResource(Resource.success(response))
            // Runs after posting. This resets the analytics retry count and session id.
            HomeAnalytics.trackApiCallSuccess()
        }

        override fun onFailure(e: Throwable?) {
            postResource(Resource.error())
            HomeAnalytics.trackApiCallFail()
        }
    }

    fun fetchHomeData() {
        postResource(Resource.loading())
        dataFetcher.fetchTabbedHome(LocationKit.lat, LocationKit.lon, false, responseCallback)
    }
    /**
     * A null location posts nothing and makes no request.
     */
    fun fetchHomeData(zLocation: ZomatoLocation?) {
        zLocation?.run {
            postResource(Resource.loading())
            dataFetcher.fetchTabbedHomeForLocation(this, responseCallback)
        }
    }

    fun postResource(resource: Resource<HomeData>) {
        if(resource.status == Resource.Status.SUCCESS) {
            resource.data?.let {
                it.location?.let { LocationCache.save(it) }
            }
            // The value still held is read before it is replaced below. Prior data means this
            // success is logged as a refresh, not a first load.
            if (resultLiveData.value?.data != null) {
                logPageRefreshed()
            } else {
                logPageLoaded()
            }
        } else if(resource.status == Resource.Status.ERROR) {
            logPageLoadFailed()
        }
        // Observers get the resource only after caching and logging are done.
        resultLiveData.value = resource
    }

    private fun logPageLoaded() {
        JumboManager.trackScreenEvent("home_page_loaded", "home_tab", "", "", "passive")
    }

    private fun logPageRefreshed() {
        JumboManager.trackScreenEvent("home_page_refreshed", "home_tab", "", "", "passive")
    }

    private fun logPageLoadFailed() {
        JumboManager.trackScreenEvent("home_page_load_failed", "home_tab", "", "", "passive")
    }
}
