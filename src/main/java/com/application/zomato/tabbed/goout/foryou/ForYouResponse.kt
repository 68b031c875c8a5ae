/*
 * Gson model of the For You response: an optional title and an optional list of HomeCard entries,
 * each null when absent from the JSON.
 */
package com.application.zomato.tabbed.goout.foryou

import com.application.zomato.nitro.home.card.HomeCard
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ForYouResponse {
    @SerializedName("title")
    @Expose
    val title: String? = null

    @SerializedName("cards")
    @Expose
    val cards: List<HomeCard>? = null
}
