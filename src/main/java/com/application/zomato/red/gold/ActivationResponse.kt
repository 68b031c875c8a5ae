package com.application.zomato.red.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a Gold activation code: "success" when the code is valid.
 */
class ActivationResponse {

    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("message")
    val message: String? = null
}
