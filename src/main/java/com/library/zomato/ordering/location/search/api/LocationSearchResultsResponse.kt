package com.library.zomato.ordering.location.search.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * The answer of tabbed/location_search.json: a status and the matching locations.
 */
internal class LocationSearchResultsResponse {

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("location_suggestions")
    @Expose
    var locationSuggestions: List<ZomatoLocation>? = null
}
