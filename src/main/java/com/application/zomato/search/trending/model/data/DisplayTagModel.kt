/*
 * Holds one display tag: its text and text colour, an icon and icon colour, and a deeplink. It is
 * Serializable, and Gson maps the snake_case JSON keys onto these fields.
 */
package com.application.zomato.search.trending.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DisplayTagModel(
    @SerializedName("text")
    @Expose
    val text: String?,

    @SerializedName("text_color")
    @Expose
    val textColor: String?,

    @SerializedName("icon")
    @Expose
    val icon: String?,

    @SerializedName("icon_color")
    @Expose
    val iconColor: String?,

    @SerializedName("deeplink")
    @Expose
    val deeplink: String?
) : Serializable
