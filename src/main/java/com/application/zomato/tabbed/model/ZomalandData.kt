/*
 * Gson model for the zomaland block; visible defaults to 0, while showChat stays null when its key
 * is missing.
 */
package com.application.zomato.tabbed.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ZomalandData {
    @SerializedName("url")
    @Expose
    val url: String? = null

    @SerializedName("visible")
    @Expose
    val visible: Int = 0

    @SerializedName("show_chat")
    @Expose
    val showChat: Int? = null
}
