/*
 * Share text and link from JSON, with a helper that joins them into one message.
 */
package com.zomato.zdatakit.restaurantModals

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ShareData : Serializable {

    @SerializedName("text")
    @Expose
    val text: String? = null

    @SerializedName("link")
    @Expose
    val link: String? = null

    @SerializedName("should_show")
    @Expose
    val shouldShow: Int? = null

    fun getShareText(): String? {
        var shareText: String? = null
        // TextUtils.isEmpty treats null as empty, so both parts must be present, e.g. "Try" and
        // "x" give "Try x"; otherwise the result stays null.
        if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(text)) shareText = "$text $link"
        return shareText
    }
}
