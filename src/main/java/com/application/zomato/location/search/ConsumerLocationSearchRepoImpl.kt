/*
 * Holds popular and recent location lists in LiveData alongside the base repo's data and fills
 * them when fetchData runs. fetchData first lets the base class start its own loads, then asks
 * both extra fetchers. Each success callback writes its list into the matching LiveData, which the
 * view model observes through the interface getters. Failures are ignored, so a list keeps its
 * previous value or stays unset.
 */
package com.application.zomato.location.search

import android.arch.lifecycle.MutableLiveData
import com.application.zomato.location.search.source.SearchLocationsCallback
import com.application.zomato.location.search.popular.PopularLocationsCallback
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.api.LocationSearchResultsFetcher
import com.library.zomato.ordering.location.search.model.LocationSearchRepo
import com.library.zomato.ordering.location.useraddress.UserAddressesFetcher
import com.zomato.commons.network.Callback

class ConsumerLocationSearchRepoImpl(
    private val userAddressesFetcher: UserAddressesFetcher,
    private val locationSearchResultsFetcher: LocationSearchResultsFetcher,
    private val popularLocationsFetcher: PopularLocationsCallback,
    private val recentLocationsFetcher: SearchLocationsCallback,
    private val starterConfig: LocationSearchActivityStarterConfig
) : LocationSearchRepo(userAddressesFetcher,
        locationSearchResultsFetcher,
        starterConfig
    ), ConsumerLocationSearchRepo {

    /**
     * Both start with no value, so observers get nothing until the matching fetch succeeds.
     */
    private val popularLocations = MutableLiveData<List<ZomatoLocation>>()
    private val recentLocations = MutableLiveData<List<ZomatoLocation>>()

    override fun getPopularLocations() = getPopularLocationsData()
    override fun getRecentLocations() = getRecentLocationsData()

    fun getPopularLocationsData(): MutableLiveData<List<ZomatoLocation>> {
        return popularLocations
    }
    fun getRecentLocationsData(): MutableLiveData<List<ZomatoLocation>> {
        return recentLocations
    }

    /**
     * The super call comes first so the base class's loads start before the two extra fetches.
     */
    override fun fetchData() {
        super.fetchData()

        // An empty popular list leaves the section out
        popularLocationsFetcher.loadLocations(object : Callback<List<ZomatoLocation>> {
            override fun onSuccess(o: List<ZomatoLocation>) {
                // An empty result also leaves any list set by an earlier fetchData call in place.
                o.takeIf { it.isNotEmpty() }?.let {
                    popularLocations.value = it
                }
            }

            override fun onFailure(t: Throwable?) {

            }

        })

        recentLocationsFetcher.loadLocations(object : Callback<List<ZomatoLocation>> {
            override fun onSuccess(o: List<ZomatoLocation>) {
                // Unlike popular, recent is set even when empty; setting value directly requires
                // this callback to arrive on the main thread.
                recentLocations.value = o
            }

            override fun onFailure(t: Throwable?) {

            }

        })
    }
}
