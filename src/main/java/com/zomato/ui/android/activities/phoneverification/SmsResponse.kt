/*
 * Gson model for a body whose "response" object holds a "status" string; each field stays null
 * when it is absent.
 */
package com.zomato.ui.android.activities.phoneverification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmsResponse {
    @SerializedName(value = "response")
    @Expose
    val response: Status2? = null

    class Status2(@SerializedName(value = "status")
                  @Expose
                  val status: String? = null)

}
