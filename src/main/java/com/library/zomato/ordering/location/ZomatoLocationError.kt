package com.library.zomato.ordering.location

/**
 * Three error categories: invalid API response, network failure and latitude/longitude failure.
 */
enum class ZomatoLocationError {
    INVALID_API_RESPONSE,
    NETWORK,
    LAT_LONG_FAIL
}
