/*
 * Groups PopularCuisineData entries under a title and image as one SEARCH_TYPE_POPULAR_CUISINE
 * result.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

import java.util.ArrayList

data class PopularCuisine(var title: String, var cuisineList: ArrayList<PopularCuisineData>, var cuisineImage: String) : SearchResults {
    override fun getSearchResultType(): Int {
        return SEARCH_TYPE_POPULAR_CUISINE
    }
}
