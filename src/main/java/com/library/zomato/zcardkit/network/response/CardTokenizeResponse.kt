/*
 * Carries the status and token Gson reads from a tokenize call; toString prints the token under
 * the label cardToken.
 */
package com.library.zomato.zcardkit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardTokenizeResponse(
    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("token")
    @Expose
    val token: String?
) {
    override fun toString(): String {
        return "CardTokenizeResponse(status=$status, cardToken=$token)"
    }
}
