/*
 * Gson model for the HyperPure payload: header text, icon URL, score, and a nested description and
 * details. Every property has a default, so absent JSON keys keep it, while an explicit JSON null
 * still gives null.
 */
package com.application.zomato.hyperpure.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HyperPureData(
    @Expose
    @SerializedName("description")
    var description: Description? = Description(),
    @Expose
    @SerializedName("details")
    var details: Details? = Details(),
    @Expose
    @SerializedName("icon_url")
    var iconUrl: String? = "",
    @Expose
    @SerializedName("score")
    var score: Int? = 0,
    @Expose
    @SerializedName("subtext")
    var subtext: String? = "",
    @Expose
    @SerializedName("title")
    var title: String? = ""
)
