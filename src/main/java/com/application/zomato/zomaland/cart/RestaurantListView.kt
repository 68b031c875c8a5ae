/*
 * Contract for a restaurant list screen. loadingState is the only observable member and refresh
 * requests new data; the other properties are plain reads of banner, header texts and other zones.
 */
package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import com.application.zomato.zomaland.collections.PopUpItem
import com.library.zomato.ordering.data.Restaurant
import com.zomato.commons.network.LoadState

interface RestaurantListView {

    val loadingState: LiveData<LoadState>

    fun refresh()

    val restaurants: List<Restaurant>

    val infoBanner: String

    val otherZonesTitle: String?

    val otherZones: List<PopUpItem>?

    val topImage: String?

    val title: String?

    val subTitle: String?

    val subTitle2: String?
}
