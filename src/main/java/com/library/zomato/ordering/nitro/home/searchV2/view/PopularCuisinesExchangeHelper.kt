/*
 * Lets search views get the popular cuisine list and a cuisine image string from their host.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view

import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData

interface PopularCuisinesExchangeHelper {

    fun getPopularCuisines():ArrayList<PopularCuisineData>

    fun getCuisineImage():String


}
