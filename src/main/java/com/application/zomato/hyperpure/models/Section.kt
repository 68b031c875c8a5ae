/*
 * Gson model for one section entry, carrying an image string plus a title and a subtitle, each
 * defaulting to empty.
 */
package com.application.zomato.hyperpure.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Section(
    @Expose
    @SerializedName("image")
    var image: String? = "",
    @Expose
    @SerializedName("subtitle")
    var subtitle: String? = "",
    @Expose
    @SerializedName("title")
    var title: String? = ""
)
