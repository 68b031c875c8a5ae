/*
 * Outer wrapper for the validation call: Gson places the "response" JSON object into a
 * CardValidationModel, or leaves null.
 */
package com.library.zomato.zcardkit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardValidationResponse(
    @SerializedName("response")
    @Expose
    val response: CardValidationModel?
) {
    override fun toString(): String {
        return "CardValidationResponse(cardValidationModel=$response)"
    }
}
