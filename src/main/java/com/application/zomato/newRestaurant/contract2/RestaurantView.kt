package com.application.zomato.newRestaurant.contract2

import com.application.zomato.model.RestaurantExtras
import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.PlaceHolderType
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.zdatakit.restaurant.Indicator

interface RestaurantView {
    /**
     * Takes a numeric status, not a message, so the view picks what to display.
     */
    fun showError(status: Int)
    fun showLoading()
    /**
     * Drops the page's rows while a new fetch runs.
     */
    fun clearData()
    fun showSections(items: ArrayList<ListItem>, type: PlaceHolderType)
    fun showAddress(title: String, address: String, add2: String, location: String, area: String)
    fun showAction(item: RestaurantExtras)
    /**
     * Unlike showLoading, this can turn loading off as well as on.
     */
    fun setLoading(loading: Boolean)
    fun showBanner(item: NitroItem)
    fun setItemExpanded(position: Int, expanded: Boolean)
    fun showItemDetails(position: Int, item: Indicator)
}
