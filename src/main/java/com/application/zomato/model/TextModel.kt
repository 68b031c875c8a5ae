/*
 * Serializable Gson model for a text with its color string, used for the status card's title and
 * subtitles.
 */
package com.application.zomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextModel(
        @Expose @SerializedName("text")
        val text: String? = null,

        @Expose @SerializedName("color")
        val color: String? = null
) : Serializable
