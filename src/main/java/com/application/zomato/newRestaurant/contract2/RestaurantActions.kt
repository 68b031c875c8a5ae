/*
 * Declares operations for a restaurant page: handling selection and clicks on RestaurantExtras
 * items, exposing view helpers, converting strings to list items, and loading sections or
 * refreshing.
 */
package com.application.zomato.newRestaurant.contract2

import android.view.View
import com.application.zomato.model.RestaurantExtras
import com.application.zomato.newRestaurant.contract.RestaurantActionView
import com.application.zomato.newRestaurant.contract.RestaurantBookingView
import com.application.zomato.newRestaurant.contract.RestaurantInfoProvider
import com.zomato.restaurantkit.newRestaurant.RestaurantSection
import com.zomato.ui.android.mvvm.view.ListItem

interface RestaurantActions {
    fun onItemSelected(item: RestaurantExtras?)
    fun onItemClicked(view: View, item: RestaurantExtras?)
    val viewState: RestaurantInfoProvider?
    val adapterHelper: RestaurantActionView?
    val dataProvider: RestaurantBookingView?
    fun convertToItems(data: ArrayList<String>): ArrayList<ListItem>?
    fun loadSection(id: String?, section: RestaurantSection)
    fun refresh()
}
