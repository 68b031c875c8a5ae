/*
 * Serializable Gson model pairing a text with a colour string, set through its constructor and
 * compared by both values.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TextColorModel (@Expose @SerializedName("text")  val title: String?, @Expose @SerializedName("color")  val color: String?): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextColorModel) return false
        return if (title != other.title || color != other.color) false else true
    }

    override fun hashCode(): Int {
        // title is nullable, and Kotlin's hashCode on a nullable value gives 0 for null, matching
        // the null handling used for color.
        var result = title.hashCode()
        result = 31 * result + (color?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextColorModel(title=$title, color=$color)"
    }

}
