/*
 * Contract for reporting cuisine and dish clicks; when a caller leaves out the rank, it defaults
 * to 0.
 */
package com.library.zomato.ordering.nitro.home.searchV2.tracking

interface SearchDishCuisineTracker {
    fun cuisineClicked(
        cuisineName: String,
        cuisineId: String,
        resultCount: Int,
        resultCountToShow: Int,
        rank: Int = 0
    )

    fun dishClicked(
        restaurantName: String,
        restaurantId: String
    )
}
