/*
 * Contract for looking up locations for a query, an optional cityId and a SearchType, delivering a
 * list of ZomatoLocation through a callback.
 */
package com.library.zomato.ordering.location.search.api

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.SearchType
import com.zomato.commons.network.Callback

interface LocationSearchResultsFetcher {

    fun getLocationSearchResults(
        query: String,
        cityId: Int?,
        type: SearchType,
        callback: Callback<in List<ZomatoLocation>>
    )

}
