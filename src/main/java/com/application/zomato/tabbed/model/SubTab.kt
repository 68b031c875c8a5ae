/*
 * Gson model for one entry of a tab's subtabs list; its page type is resolved from the raw
 * page_type string each time it is read.
 */
package com.application.zomato.tabbed.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubTab {
    @SerializedName("generic_params")
    @Expose
    val genericParams: String? = null

    @SerializedName("extra_data")
    @Expose
    val extraData: ExtraData? = null

    @SerializedName("page_type")
    @Expose
    private val pageTypeName: String = ""

    @SerializedName("title")
    @Expose
    val title: String = ""

    @SerializedName("icon")
    @Expose
    val icon: String = ""

    /**
     * Recomputed on every read; a name that matches no PageType constant yields PAGE_INVALID
     * instead of throwing.
     */
    val pageType: PageType
        get() = try {
            PageType.valueOf(pageTypeName)
        } catch (e: IllegalArgumentException) {
            PageType.PAGE_INVALID
        }

    /**
     * Empty string when extraData or its trackId is null.
     */
    val extraDataUrl: String
        get() = extraData?.trackId ?: ""
}
