/*
 * One popular cuisine entry that Gson fills from the tracking, title, subtitle, image and deeplink
 * keys; each string defaults to empty.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData

import java.io.Serializable

class PopularCuisineData : Serializable {
    @Expose
    @SerializedName("tracking")
    val searchTrackingData: SearchTrackingData? = null
    @Expose
    @SerializedName("title")
    var title: String = ""
    @Expose
    @SerializedName("subtitle")
    var subtitle: String = ""
    @Expose
    @SerializedName("image")
    var image: String = ""

    @Expose
    @SerializedName("deeplink")
    var deeplink: String = ""

    var impressionTracked = false
}
