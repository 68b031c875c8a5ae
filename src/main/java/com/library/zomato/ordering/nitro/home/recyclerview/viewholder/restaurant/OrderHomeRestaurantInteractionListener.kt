/*
 * Callback contract that OrderResTileV2VH uses to report a tapped tile, passing the item, its
 * adapter position and its image properties.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData

interface OrderHomeRestaurantInteractionListener {
    fun onItemClicked(item: RestaurantHomeVHData, position: Int, imageProperties: ImageProperties)
}
