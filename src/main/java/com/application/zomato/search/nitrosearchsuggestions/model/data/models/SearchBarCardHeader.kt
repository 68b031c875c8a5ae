/*
 * Serializable Gson model for a card header: title and subtitle, each a text-and-colour pair, plus
 * a deeplink, with equality and hashing over all three fields.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchBarCardHeader : Serializable {

    @SerializedName("title") @Expose
    val titleModel: TextColorModel? = null

    @SerializedName("subtitle") @Expose
    val subTitleModel: TextColorModel? = null

    @SerializedName("deeplink") @Expose
    val deeplink: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBarCardHeader) return false
        // Equality relies on TextColorModel's equals for the two text fields and on string
        // equality for the deeplink.
        return if (titleModel != other.titleModel || subTitleModel != other.subTitleModel || deeplink != other.deeplink) false else true
    }

    override fun hashCode(): Int {
        // Hash starts from the title hash and folds in subtitle then deeplink with factor 31,
        // treating null as 0.
        var result = titleModel?.hashCode() ?: 0
        result = 31 * result + (subTitleModel?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchBarCardHeader(titleModel=$titleModel, subTitleModel=$subTitleModel, deeplink=$deeplink)"
    }

}
