/*
 * Gson model for an image link with deeplink, image and id fields. The getters return an empty
 * string in place of any missing value, so callers never receive null.
 */
package com.application.zomato.red.screens.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageLink {

    @Expose
    @SerializedName("deeplink")
    private var deeplink: String? = null
    @Expose
    @SerializedName("image")
    private var image: String? = null
    @Expose
    @SerializedName("id")
    private var id: String? = null

    fun getDeeplink(): String {
        return deeplink ?: ""
    }

    fun getImage(): String {
        return image ?: ""
    }

    fun getId(): String {
        return id ?: ""
    }
}
