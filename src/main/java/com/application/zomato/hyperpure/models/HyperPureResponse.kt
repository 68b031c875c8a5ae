/*
 * Gson models for the response shape: an Envelope's "data" object holds the HyperPure payload
 * under "hyperpure", and both default to null when absent.
 */
package com.application.zomato.hyperpure.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HyperPureResponse {

    class Envelope {
        @Expose
        @SerializedName("data")
        var data: HyperPureResponse? = null

        @Expose
        @SerializedName("status")
        private var status: String = ""
    }

    @Expose
    @SerializedName("hyperpure")
    var hyperpure: HyperPureData? = null
}
