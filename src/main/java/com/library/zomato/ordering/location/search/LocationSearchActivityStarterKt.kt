/*
 * Shared constants for location search: a request code and an extra key.
 */
@file:JvmName("LocationSearchActivityStarterKt")

package com.library.zomato.ordering.location.search

const val LOCATION_SEARCH_ACTIVITY_REQUEST_CODE = 17011
const val EXTRA_ZOMATO_LOCATION = "extra_zomato_location"
