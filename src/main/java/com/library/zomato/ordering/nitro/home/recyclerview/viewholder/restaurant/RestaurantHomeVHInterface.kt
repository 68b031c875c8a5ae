/*
 * Callbacks a restaurant view holder's host implements. onHomeRestaurantClicked calls
 * onRestaurantClickedViewHolder first and then trackResClick with the same position.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData

interface RestaurantHomeVHInterface {
    /**
     * From that caller, outletData is non-null only when chainOutlets is non-empty.
     */
    fun onRestaurantClickedViewHolder(position: Int, resId: Int, queryParam: String?, preAddress: Int, vendorId: Int, chainOutlets: ArrayList<RestaurantHomeVHData>?, outletData: RestaurantHomeVHData?, trackingData: TrackingData?, searchTitle: String, imageProperties: ImageProperties?,isPickUp : Boolean)
    fun trackResClick(position: Int, data: RestaurantHomeVHData)
}
