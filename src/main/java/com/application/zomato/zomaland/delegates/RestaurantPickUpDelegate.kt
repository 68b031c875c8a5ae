/*
 * Shows PopUpRestaurantData rows with RestaurantPickUpVH and routes restaurant taps to
 * OrderRestaurantClickHelper. Every holder made by getVH receives the same clickListener. That
 * listener adds the restaurantHomeVHInterface given at construction to each click before
 * forwarding it, so the holder never needs its own reference to that interface.
 */
package com.application.zomato.zomaland.delegates

import android.view.ViewGroup
import com.application.zomato.zomaland.items.PopUpRestaurantData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderHomeRestaurantInteractionListener
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderRestaurantClickHelper
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantPickUpVH
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.zomato.ui.android.l.factory.AdapterDelegate

class RestaurantPickUpDelegate(private val restaurantHomeVHInterface: RestaurantHomeVHInterface) :
    AdapterDelegate<PopUpRestaurantData, RestaurantPickUpVH>(1003) {

    override fun createViewHolder(parent: ViewGroup?): RestaurantPickUpVH {
        // clickListener is declared below, but it is initialised while the delegate is
        // constructed, so it is already set by the time any holder is created.
        return RestaurantPickUpVH.getVH(parent!!, clickListener)
    }

    override fun bindItem(item: PopUpRestaurantData , holder: RestaurantPickUpVH?) {
        // Only the wrapped data is passed on; the holder never sees the PopUpRestaurantData
        // wrapper itself.
        holder?.bind(item.data)
    }

    private val clickListener =
        object : OrderHomeRestaurantInteractionListener {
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
