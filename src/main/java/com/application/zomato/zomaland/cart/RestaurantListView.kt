package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import com.application.zomato.zomaland.collections.PopUpItem
import com.library.zomato.ordering.data.Restaurant
import com.zomato.commons.network.LoadState

/**
 * state is observable; the other members are plain reads of current data.
 */
internal interface RestaurantListView {

    val state: LiveData<LoadState>

    fun refresh()

    val restaurants: List<Restaurant>

    val title: String

    val subtitle: String

    val popUpItems: List<PopUpItem>

    val footerText: String

    val buttonText: String

    val headerText: String

    val emptyText: String
}
