/*
 * Asks the host to show a chain bottom sheet, either from chain data and restaurants already at
 * hand or from a pending brands call the host runs.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view

import com.library.zomato.ordering.nitro.home.api.data.BrandsApiResponse
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData

import retrofit2.Call

interface SearchBottomsheetHelper {

    fun openBottomSheet(restaurant: RestaurantHomeVHData, restaurantList: ArrayList<RestaurantHomeVHData>?)

    fun openBottomSheet(newBrandsList:Call<BrandsApiResponse>)
}
