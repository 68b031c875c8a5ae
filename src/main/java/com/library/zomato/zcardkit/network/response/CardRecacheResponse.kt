/*
 * Holds the nullable message and status strings that Gson reads from a recache call.
 */
package com.library.zomato.zcardkit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardRecacheResponse(
    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("status")
    val status: String?
)
