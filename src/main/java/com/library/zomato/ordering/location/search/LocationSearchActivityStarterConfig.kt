package com.library.zomato.ordering.location.search

/**
 * Null filterByCityId and resId do not survive the bundle round trip: they are written as 0 and
 * read back as 0.
 */
class LocationSearchActivityStarterConfig(

    val searchType: SearchType = SearchType.PRECIZE,                        // default - pick results of type Precize

    val showAddAddress: Boolean = true,                                     // default - show Add Address

    val showDetectCurrentLocation: Boolean = true,                          // default - show Detect Current Location

    val fetchData: Boolean = true,                                          // default - fetch data

    val changeLocationAppWide: Boolean = true,                              // default - change location app wide

    val filterByCityId: Int? = null,                                        // default - don't filter by cityId

    val resId: Int? = null,

    val searchHint: String? = null,

    val searchSubText: String? = null,

    val source: LocationSearchSource? = null
)
