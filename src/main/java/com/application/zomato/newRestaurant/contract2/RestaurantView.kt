package com.application.zomato.newRestaurant.contract2

import com.application.zomato.model.RestaurantExtras
import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.PlaceHolderType
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.zdatakit.restaurant.Indicator

interface RestaurantView {
    /**
     * Takes the index of the row to select, not a message.
     */
    fun updateSelectedIndex(index: Int)
    fun refresh()
    /**
     * Drops the page's rows while a new fetch runs.
     */
    fun clearData()
    fun showSections(items: ArrayList<ListItem>, type: PlaceHolderType)
    fun trackPageVisit(triggerEventType: String, triggerIdentifier: String, triggerPage: String, entityId: String, entityType: String)
    fun showAction(item: RestaurantExtras)
    /**
     * The flag is handed to the adapter with the restaurant's been-there count.
     */
    fun setLoading(loading: Boolean)
    fun showBanner(item: NitroItem)
    fun updateWishlistFlag(index: Int, wishlisted: Boolean)
    fun updateRestaurantPayload(index: Int, userFollowState: Indicator)
}
