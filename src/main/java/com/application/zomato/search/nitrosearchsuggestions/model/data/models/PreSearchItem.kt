/*
 * Gson model for one pre-search suggestion, holding display strings, a deeplink, an ad flag and ad
 * metadata that is turned into a tracking map on request.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.KeyValue
import com.zomato.zdatakit.utils.AppUtils

class PreSearchItem {
    @SerializedName("deeplink") @Expose
    val deeplink: String? = null
    @SerializedName("icon") @Expose
    val icon: String? = null
    @SerializedName("title") @Expose
    val title: String? = null
    @SerializedName("keyword") @Expose
    val keyword: String? = null
    @SerializedName("subtext") @Expose
    val subtext: String? = null
    @SerializedName("is_boosted_ad") @Expose
    val isBoostedAd: Boolean = false
    @SerializedName("ads_meta_data") @Expose
    val adsMetaData: List<KeyValue>? = null
    @SerializedName("track_id") @Expose
    val trackId: String? = null

    /**
     * Returns null when no ad metadata arrived, so callers can skip tracking; otherwise the event
     * name, action and metadata go to AppUtils.buildParamsMap.
     */
    fun getAdsTrackingData(eventName: String, action: String): Map<String, String>? {
        return if (adsMetaData == null) null else AppUtils.buildParamsMap(eventName, action, adsMetaData)
    }
}
