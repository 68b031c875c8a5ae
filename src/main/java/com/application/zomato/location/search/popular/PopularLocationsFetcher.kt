package com.application.zomato.location.search.popular

import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.location.search.api.LocationSearchResultsFetcherImpl
import com.zomato.commons.network.Callback

/**
 * The popular localities: what location search answers for no query in the current city (every
 * city's when none is known yet).
 */
class PopularLocationsFetcher : PopularLocationsCallback {

    override fun loadLocations(callback: Callback<List<ZomatoLocation>>) {
        LocationSearchResultsFetcherImpl().getLocationSearchResults("", LocationKit.cityId, SearchType.DEFAULT, callback)
    }
}
