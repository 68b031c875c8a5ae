/*
 * Implements the location search repository by pairing two fetchers with a starter config that is
 * fixed in the constructor. fetchData and fetchSearchResults ask the fetchers for data and publish
 * the answers into two LiveData fields that the UI observes. Every should or get method reads
 * straight from the config. The search hint and subtext fall back to string resources when the
 * config leaves them null. Because LiveData.value is assigned directly, the fetcher callbacks must
 * arrive on the main thread.
 */
package com.library.zomato.ordering.location.search.model

import android.arch.lifecycle.MutableLiveData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.api.LocationSearchResultsFetcher
import com.library.zomato.ordering.location.useraddress.UserAddressesFetcher
import com.zomato.commons.network.Callback
import com.zomato.commons.network.Resource
import com.zomato.commons.resources.ResourceUtils

open class LocationSearchRepo(
    private val userAddressesFetcher: UserAddressesFetcher,
    private val locationSearchResultsFetcher: LocationSearchResultsFetcher,
    private val starterConfig: LocationSearchActivityStarterConfig
): ILocationSearchRepo {

    /**
     * Only fetchData writes this, and only with a non-empty list, so it stays unset until the
     * first non-empty answer.
     */
    override val userAddresses: MutableLiveData<List<UserAddress>> = MutableLiveData()

    /**
     * Moves through loading and then success or error for each query, and clearSearchResults sets
     * it back to null.
     */
    override val searchResults: MutableLiveData<Resource<List<ZomatoLocation>>> = MutableLiveData()

    override fun fetchData() {
        userAddressesFetcher.getUserAddresses(object : Callback<List<UserAddress>> {
            override fun onSuccess(response: List<UserAddress>) {
                // An empty list is dropped, so observers keep the addresses they last received
                // instead of seeing an empty list.
                response
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        userAddresses.value = it
                    }
            }

            override fun onFailure(throwable: Throwable?) {
                //Do Nothing
            }
        })
    }

    override fun fetchSearchResults(query: String) {
        // Publishing loading first lets observers show progress before the fetcher answers, with
        // data null until success.
        searchResults.value = Resource.loading(null)
        // The city filter and search type come from the config, not from the caller, so only the
        // query text varies per call.
        locationSearchResultsFetcher.getLocationSearchResults(
            query,
            starterConfig.filterByCityId,
            starterConfig.searchType,
            object : Callback<List<ZomatoLocation>> {
                override fun onSuccess(response: List<ZomatoLocation>) {
                    searchResults.value = Resource.success(response)
                }

                override fun onFailure(throwable: Throwable?) {
                    // The throwable is discarded, so observers see an error state with no data and
                    // no cause.
                    searchResults.value = Resource.error(null)
                }
            })
    }

    override fun clearSearchResults() {
        // Null is a fourth state besides loading, success and error, and observers must handle it
        // separately.
        searchResults.value = null
    }

    override fun shouldShowAddAddress(): Boolean = starterConfig.showAddAddress

    override fun shouldShowDetectCurrentLocation(): Boolean = starterConfig.showDetectCurrentLocation

    override fun shouldFetchData(): Boolean = starterConfig.fetchData

    override fun shouldChangeLocationAppWide(): Boolean = starterConfig.changeLocationAppWide

    override fun getSearchFieldHint(): String = starterConfig.searchHint
        ?: ResourceUtils.getString(R.string.location_search_hint)

    override fun getSearchFieldSubText(): String = starterConfig.searchSubText
        ?: ResourceUtils.getString(R.string.uikit_location_primary_search_subtext)

    override fun getSource(): String? {
        return starterConfig.source?.source
    }

    override fun getResId(): Int? {
        return starterConfig.resId
    }

    override fun isInO2Flow(): Boolean {
        // Only the ORDER_HOME source counts, so any other source, or a null one, gives false.
        return when(starterConfig.source){
            LocationSearchSource.ORDER_HOME  -> true
            else -> false
        }
    }
}
