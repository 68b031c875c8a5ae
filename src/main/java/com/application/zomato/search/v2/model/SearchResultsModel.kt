package com.application.zomato.search.v2.model

import com.application.zomato.model.RestaurantData

/**
 * Fields are read once from the given SearchData at construction, so data from a later page needs
 * a new model.
 */
class SearchResultsModel(searchData: SearchData) {

    /**
     * Null when the search data has no restaurant list, as distinct from an empty one. Each item
     * wraps the same RestaurantData instance rather than a copy of it.
     */
    val restaurants: List<RestaurantDetails>? = searchData.restaurantList?.map { RestaurantItem(it) }
    val spotlightAds = searchData.spotlightAds
    private val adMobs = searchData.adMobs
    val ccpImage = searchData.ccpImage
    val ccpDeeplink = searchData.ccpDeeplink
    val redirectDeeplink = searchData.redirectDeeplink
    val visualGroups = searchData.searchVisualGroups
    val heroPages = searchData.heroPages
    val title = searchData.title

    /**
     * Presents a RestaurantData as RestaurantDetails by delegating every member to it
     * (setImpressionTracked and the boosted flag write through to it, so the list in SearchData
     * sees the change).
     */
    private inner class RestaurantItem(private val restaurant: RestaurantData) : RestaurantDetails by restaurant
}
