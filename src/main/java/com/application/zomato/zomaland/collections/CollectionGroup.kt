/*
 * Gson model for a titled list of PopUpItem collections, read from the "title" and "collections"
 * JSON keys.
 */
package com.application.zomato.zomaland.collections

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CollectionGroup {
    @Expose
    @SerializedName("title")
    val title: String? = null
    @Expose
    @SerializedName("collections")
    val collections: List<PopUpItem>? = null
}
