/*
 * Gson model for a titled list of Section entries; absent keys keep the empty defaults.
 */
package com.application.zomato.hyperpure.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Details(

    @Expose
    @SerializedName("sections")
    var sections: List<Section>? = listOf(),
    @Expose
    @SerializedName("title")
    var title: String? = ""
)
