/*
 * Gson-mapped trending-brand entry for search, holding display text, a color, restaurant ids, a
 * chain id, an image, a deeplink and tracking data.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData
import java.io.Serializable

class TrendingBrandData : Serializable {

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("subtitle")
    @Expose
    var subText: String = ""

    @SerializedName("color")
    @Expose
    var color: String = ""

    /**
     * Holds all the ids as a single String, not as a list.
     */
    @SerializedName("res_ids")
    @Expose
    var resIds: String = ""

    /**
     * Stays 0 when the key is missing from the JSON.
     */
    @SerializedName("chain_id")
    @Expose
    var chainId: Int = 0

    @SerializedName("image")
    @Expose
    var image: String = ""

    @SerializedName("deeplink")
    @Expose
    var deeplink: String = ""

    /**
     * Declared val, so only deserialization can fill it; otherwise it stays null.
     */
    @SerializedName("tracking")
    @Expose
    val searchTrackingData: SearchTrackingData? = null

}
