/*
 * Gson-mapped tag entry for search, holding a title, an image, a deeplink and tracking data, plus
 * a local flag.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData
import java.io.Serializable

class TagsData : Serializable {

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("image")
    @Expose
    var image: String = ""

    @SerializedName("deeplink")
    @Expose
    var deeplink: String = ""

    @SerializedName("tracking")
    @Expose
    val searchTrackingData: SearchTrackingData? = null

    /**
     * Unlike the other fields it has no Gson annotations and starts as false.
     */
    var impressionTracked: Boolean = false

}
