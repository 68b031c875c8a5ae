/*
 * Gson model of the blocker section of the app start response, a link and an integer flag read as
 * cancellable only when 1.
 */
package com.zomato.ui.android.appblocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppStartInfo : java.io.Serializable {

    @Expose
    @SerializedName("link")
    private var link: String? = null

    @Expose
    @SerializedName("is_cancellable")
    private var cancellable: Int = 0

    val isCancellable: Boolean
        get() = cancellable == 1

    fun getLink(): String? {
        return link
    }
}
