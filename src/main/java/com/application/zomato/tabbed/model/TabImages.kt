/*
 * Gson model holding a tab's active and inactive icon info; either one is null when its key is
 * absent.
 */
package com.application.zomato.tabbed.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TabImages {
    @SerializedName("active")
    @Expose
    val active: IconInfo? = null

    @SerializedName("inactive")
    @Expose
    val inactive: IconInfo? = null
}
