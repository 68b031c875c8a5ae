/*
 * Gson model of a page response that extends ApiResponse and holds a list of ticket Sections and
 * an optional CollectionGroup. Both fields stay null when their keys are missing.
 */
package com.application.zomato.zomaland.sections

import com.application.zomato.zomaland.collections.CollectionGroup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurant.ApiResponse

class SectionPage : ApiResponse() {
    @Expose
    @SerializedName("sections")
    val sections: List<Section>? = null
    @Expose
    @SerializedName("collections")
    val collections: CollectionGroup? = null
}
