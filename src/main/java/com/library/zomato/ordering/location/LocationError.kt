package com.library.zomato.ordering.location

/**
 * These are the reasons a location fetch can fail.
 */
enum class LocationError {

    TIMEOUT,

    // Eg: Location not enabled by user
    LOCATION_NOT_ENABLED
}
