/*
 * Base for Gson models that carry share data, deriving visibility and share text from it.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

abstract class Shareable : Serializable {
    @Expose
    @SerializedName("share_data")
    private val shareData: ShareData? = null

    fun isShareable(): Boolean {
        // Missing share data or flag counts as 0, which hides sharing.
        val shouldShow: Int = if (shareData?.shouldShow != null) shareData.shouldShow else 0

        return shouldShow != 0
    }

    fun getShareText(): String {
        // Never null: missing parts become empty, so no share data yields a single space.
        return (shareData?.text ?: "") + " " + (shareData?.link ?: "")
    }

}
