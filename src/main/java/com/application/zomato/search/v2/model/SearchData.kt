/*
 * Holds the accumulated state of a search: the primary constructor takes each field directly, and
 * the secondary constructor merges the next page of results into the previous state.
 */
package com.application.zomato.search.v2.model

import com.application.zomato.model.AdMobItem
import com.application.zomato.model.RestaurantData
import com.application.zomato.spotlightads.SpotlightBanner
import com.application.zomato.search.models.SearchQueryModel
import com.application.zomato.search2.SearchResponse2
import com.application.zomato.search2.SearchVisualGroupInfo

/**
 * Every field has a default, so SearchData() is a result with no restaurants, no ads and zero
 * total results.
 */
data class SearchData(val restaurantList: List<RestaurantData>? = null, val totalResults: Int = 0, val searchId: String = "", val spotlightAds: List<SpotlightBanner>? = null, val adMobs: List<AdMobItem>? = null,
                      val ccpImage: String? = null, val ccpDeeplink: String? = null, val redirectDeeplink: String? = null, val searchVisualGroups: List<SearchVisualGroupInfo>? = null, val heroPages: SearchQueryModel? = null,
                      val title: String = "", val postbackParams: String? = "") {

    // Appends the newly loaded restaurants and spotlight ads to the previously loaded ones
    constructor(oldSearchData: SearchData, searchResponse: SearchResponse2) :
            this(concat(oldSearchData.restaurantList, searchResponse.restaurantList),
                    searchResponse.resultsFound,
                    searchResponse.searchId,
                    concat(oldSearchData.spotlightAds, searchResponse.spotlightAds),
                    searchResponse.adMobs,
                    searchResponse.ccpImage,
                    searchResponse.ccpDeeplink,
                    searchResponse.redirectDeeplink,
                    searchResponse.visualGroups,
                    searchResponse.heroPagesData,
                    searchResponse.title,
                    searchResponse.postbackParams)

    /**
     * The paging constructor uses concat only for restaurantList and spotlightAds; every other
     * field, adMobs and totalResults included, comes from the latest response alone.
     */
    companion object {
        // Returns a new list with first's items followed by second's, treating null as empty and
        // keeping duplicates; for example [a, b] with null gives [a, b], and null with null gives
        // an empty list, not null.
        private fun <T> concat(first: List<T>?, second: List<T>?): List<T> {
            val result = ArrayList<T>()
            result.addAll(first ?: emptyList())
            result.addAll(second ?: emptyList())
            return result
        }
    }
}
