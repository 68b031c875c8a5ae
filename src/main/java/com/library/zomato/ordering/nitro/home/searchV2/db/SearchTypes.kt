/*
 * String type keys and Int result kinds for search. The models shown return SEARCH_TYPE_DISH,
 * SEARCH_TYPE_NO_RESULTS and SEARCH_TYPE_POPULAR_CUISINE from getSearchResultType.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

const val RESPONSE_SEARCH_TYPE_REST = "restaurant"
const val RESPONSE_SEARCH_TYPE_REST_TAKE_AWAY = "restaurant_takeaway"
const val RESPONSE_SEARCH_TYPE_REST_SIMILAR = "similar_restaurant"
const val RESPONSE_SEARCH_TYPE_CUISINE = "cuisine"
const val RESPONSE_SEARCH_TYPE_DISH = "o2_dish"
const val RESPONSE_SEARCH_TYPE_FOOTER = "search_footer"
const val RESPONSE_SEARCH_TYPE_HEADER = "search_header"
const val RESPONSE_SEARCH_TYPE_NO_RESULTS = "no_results"
/**
 * From here down several keys are upper case while earlier keys are lower case, so a
 * case-sensitive comparison must use each exactly as written.
 */
const val RESPONSE_SEARCH_TYPE_DEFAULT = "POPULAR_SEARCHES"
const val RESPONSE_SEARCH_TYPE_DEFAULT_POPULAR_RESTAURANTS = "POPULAR_RESTAURANTS"
const val RESPONSE_SEARCH_TYPE_DEFAULT_HEADER = "default_header"
const val RESPONSE_SEARCH_TYPE_DEFAULT_RECENT_SEARCHES = "RECENT_SEARCHES"
const val RESPONSE_SEARCH_TYPE_DISH_LOCAL = "DISH"

const val SEARCH_TYPE_REST = 1
const val SEARCH_TYPE_CUISINE = 2
const val SEARCH_TYPE_DISH = 3
const val SEARCH_TYPE_FOOTER = 4
const val SEARCH_TYPE_HEADER = 5
const val SEARCH_TYPE_NO_RESULTS = 6
const val SEARCH_TYPE_REST_TAKE_AWAY = 7
const val SEARCH_TYPE_POPULAR_CUISINE = 8
const val SEARCH_TYPE_DEFAULT = 9
const val SEARCH_TYPE_DEFAULT_HEADER = 10
const val SEARCH_TYPE_DEFAULT_RECENT = 11
/**
 * The values run from 1 to 11 and then jump to 13, and no constant here uses 12; a new kind needs
 * a number that no other kind uses.
 */
const val SEARCH_TYPE_REST_V2 = 13
