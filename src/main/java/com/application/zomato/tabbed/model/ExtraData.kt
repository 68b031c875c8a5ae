/*
 * Gson model for a sub-tab's extra_data object; both fields stay null when their keys are absent.
 */
package com.application.zomato.tabbed.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtraData {
    @SerializedName("webview_url")
    @Expose
    val webviewUrl: String? = null

    @SerializedName("track_id")
    @Expose
    val trackId: String? = null
}
