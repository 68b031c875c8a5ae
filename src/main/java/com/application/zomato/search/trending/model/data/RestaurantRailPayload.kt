/*
 * Holds a "rail" item: a header row and a list of restaurants, which the repository logs as served
 * ads when a response arrives.
 */
package com.application.zomato.search.trending.model.data

import com.application.zomato.red.gold.DeeplinkContent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.mvvm.view.ListItem

class RestaurantRailPayload : TrendingSearchData.Payload, ListItem {
    override fun getType() = 1029

    @SerializedName("header")
    @Expose
    val header: SearchItemPayload? = null

    @SerializedName("restaurants")
    @Expose
    val restaurants: ArrayList<DeeplinkContent>? = null
}
