/*
 * Gson model for the cuisine list response; cuisines stays null when the key is absent.
 */
package com.application.zomato.tabbed.goout.cuisine

import com.application.zomato.nitro.home.card.DeeplinkItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CuisineResponse {

    @Expose
    @SerializedName("cuisines")
    var cuisines: List<DeeplinkItem>? = null
        private set

}
