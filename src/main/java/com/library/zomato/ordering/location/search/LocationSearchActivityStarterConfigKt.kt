/*
 * Converts a LocationSearchActivityStarterConfig to a Bundle and back, using the key constants
 * declared here. The writer puts all ten fields under their keys. The reader expects that layout
 * and rebuilds a config, or uses the constructor defaults when the bundle itself is null.
 */
@file:JvmName("LocationSearchActivityStarterConfigKt")

package com.library.zomato.ordering.location.search

import android.os.Bundle

const val SEARCH_TYPE = "search_type"               // Serializable SearchType

const val SHOW_ADD_ADDRESS = "show_add_address"     // Boolean

const val SHOW_DETECT_CURRENT_LOCATION = "show_detect_current_location"     // Boolean

const val FETCH_DATA = "fetch_data"                 // Boolean

const val CHANGE_LOCATION_APP_WIDE = "change_location_app_wide" // Boolean

const val FILTER_BY_CITY_ID = "filter_by_city_id"   // Int

const val RES_ID = "res_id"                         // Int

const val SEARCH_HINT = "search_hint"               // String

const val SEARCH_SUBTEXT = "search_sub_text"        // String

const val SOURCE = "source"                         // Serializable LocationSearchSource

internal fun getBundleFromLocationSearchActivityStarterConfig(starterConfig: LocationSearchActivityStarterConfig) : Bundle {

    val bundle = Bundle()

    bundle.putSerializable(SEARCH_TYPE, starterConfig.searchType)
    bundle.putBoolean(SHOW_ADD_ADDRESS, starterConfig.showAddAddress)
    bundle.putBoolean(SHOW_DETECT_CURRENT_LOCATION, starterConfig.showDetectCurrentLocation)
    bundle.putBoolean(FETCH_DATA, starterConfig.fetchData)
    bundle.putBoolean(CHANGE_LOCATION_APP_WIDE, starterConfig.changeLocationAppWide)
    // A null cityId is stored as 0, and the reader hands back 0 rather than null.
    // LocationSearchResultsFetcherImpl then drops a cityId of 0 from the request.
    bundle.putInt(FILTER_BY_CITY_ID, starterConfig.filterByCityId ?: 0)
    bundle.putInt(RES_ID, starterConfig.resId ?: 0)
    bundle.putString(SEARCH_HINT, starterConfig.searchHint)
    bundle.putString(SEARCH_SUBTEXT, starterConfig.searchSubText)
    bundle.putSerializable(SOURCE, starterConfig.source)

    return bundle
}

internal fun getLocationSearchActivityStarterConfigFromBundle(bundle : Bundle?) : LocationSearchActivityStarterConfig =

    when (bundle) {

        // With no bundle, every field takes its constructor default, for example searchType
        // PRECIZE and all four flags true.
        null -> LocationSearchActivityStarterConfig()

        else -> {

            // The non-safe cast needs a SearchType under SEARCH_TYPE, which the writer always
            // stores; a bundle lacking it fails here.
            val searchType = bundle.getSerializable(SEARCH_TYPE) as SearchType
            // getBoolean returns false for a missing key, so a bundle not made by the writer turns
            // these flags off rather than to their true defaults.
            val showAddAddress = bundle.getBoolean(SHOW_ADD_ADDRESS)
            val showDetectCurrentLocation = bundle.getBoolean(SHOW_DETECT_CURRENT_LOCATION)
            val fetchData = bundle.getBoolean(FETCH_DATA)
            val changeLocationAppWide = bundle.getBoolean(CHANGE_LOCATION_APP_WIDE)
            val filterByCityId = bundle.getInt(FILTER_BY_CITY_ID)
            val resId = bundle.getInt(RES_ID)
            val searchHint = bundle.getString(SEARCH_HINT)
            val searchSubText = bundle.getString(SEARCH_SUBTEXT)
            // Safe cast: an absent value or one of another type yields null.
            val source = bundle.getSerializable(SOURCE) as? LocationSearchSource

            LocationSearchActivityStarterConfig(
                searchType = searchType,
                showAddAddress = showAddAddress,
                showDetectCurrentLocation = showDetectCurrentLocation,
                fetchData = fetchData,
                changeLocationAppWide = changeLocationAppWide,
                filterByCityId = filterByCityId,
                resId = resId,
                searchHint = searchHint,
                searchSubText = searchSubText,
                source = source
            )
        }

    }
