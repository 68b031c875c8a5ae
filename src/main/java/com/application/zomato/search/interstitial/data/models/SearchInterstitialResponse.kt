/*
 * Holds the top-level interstitial response as Gson fills it: status, page title, one entity and a
 * list of sections, each decoded by its own @JsonAdapter deserializer.
 */
package com.application.zomato.search.interstitial.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchInterstitialResponse {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("page_title")
    @Expose
    var pageTitle: String? = null

    @SerializedName("entity")
    @Expose
    var entity: SearchInterstitialEntity? = null

    @SerializedName("list")
    @Expose
    var list: List<SearchInterstitialSection>? = null
}
