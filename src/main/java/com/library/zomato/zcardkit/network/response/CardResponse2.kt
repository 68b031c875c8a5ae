/*
 * Wraps a nested "response" object filled by Gson; the private setter keeps outside code from
 * assigning it.
 */
package com.library.zomato.zcardkit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CardResponse2 : Serializable {
    @Expose
    @SerializedName("response")
    var response: CardResponse? = null
        private set
}
