/*
 * Gson model for a text with a short form and a colour. The fields are private and are read only
 * through getters, which turn a null value into an empty string.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TextObject : Serializable {

    @SerializedName("text")
    @Expose
    private val text: String? = ""

    @SerializedName("short_text")
    @Expose
    private val shortText: String? = ""

    @SerializedName("color")
    @Expose
    private val color: String? = ""

    fun getText(): String {
        return text ?: ""
    }

    fun getShortText(): String {
        return shortText ?: ""
    }

    fun getColor(): String {
        return color ?: ""
    }
}
