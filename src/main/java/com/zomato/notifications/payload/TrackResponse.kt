/*
 * Maps a JSON tracking response through Gson annotations. isSuccess is true only when a response
 * object exists whose status is exactly "success".
 */
package com.zomato.notifications.payload

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TrackResponse {
    @SerializedName("response")
    @Expose
    private var response: ResponseStatus? = null

    val isSuccess: Boolean
        get() = response != null && response!!.status == "success"

    private class ResponseStatus {
        @SerializedName("status")
        @Expose
        var status: String? = null
    }
}
