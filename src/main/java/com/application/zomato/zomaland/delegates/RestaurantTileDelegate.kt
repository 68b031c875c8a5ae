/*
 * Uses the same click routing as RestaurantPickUpDelegate but renders PopUpRestaurantData with
 * OrderResTileV2VH, created through get and filled through setItem. One anonymous listener per
 * delegate is shared by all its holders. It forwards data, i and imageProperties, together with
 * the stored restaurantHomeVHInterface, to OrderRestaurantClickHelper.
 */
package com.application.zomato.zomaland.delegates

import android.view.ViewGroup
import com.application.zomato.zomaland.items.PopUpRestaurantData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderHomeRestaurantInteractionListener
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderResTileV2VH
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderRestaurantClickHelper
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.zomato.ui.android.l.factory.AdapterDelegate

class RestaurantTileDelegate(private val restaurantHomeVHInterface: RestaurantHomeVHInterface): AdapterDelegate<PopUpRestaurantData, OrderResTileV2VH
        >(1008) {
    override fun createViewHolder(parent: ViewGroup?): OrderResTileV2VH {
        // parent!! throws NullPointerException on a null parent. clickListener is already set here
        // because property initialisers run during construction.
        return OrderResTileV2VH.get(parent!!, clickListener)
    }

    override fun bindItem(item: PopUpRestaurantData, holder: OrderResTileV2VH?) {
        // A null holder skips the call, and only item.data reaches the tile.
        holder?.setItem(item.data)
    }


    private val clickListener = object :  OrderHomeRestaurantInteractionListener{
        override fun onItemClicked(
            data: RestaurantHomeVHData,
            i: Int,
            imageProperties: ImageProperties
        ) {
            OrderRestaurantClickHelper.onHomeRestaurantClicked(
                data,
                i,
                restaurantHomeVHInterface,
                imageProperties
            )
        }
    }

}
