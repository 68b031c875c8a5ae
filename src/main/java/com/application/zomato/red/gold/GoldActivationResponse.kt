/*
 * Holds the GoldActivationData read from the JSON key "response", or null when that key is absent.
 */
package com.application.zomato.red.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoldActivationResponse {

    @Expose
    @SerializedName("response")
    val response: GoldActivationData? = null
}
