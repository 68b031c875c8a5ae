package com.application.zomato.red.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.model.RestaurantDetails

class DeeplinkContent : RestaurantDetails() {

    @Expose
    @SerializedName("deeplink")
    val deeplink: String? = null

    /** Where "view all outlets" leads: the page of the restaurant's brand. */
    @Expose
    @SerializedName("fallback_deeplink")
    val fallbackDeeplink: String? = null

    val triggerFlag: TriggerFlag = TriggerFlag()
}
