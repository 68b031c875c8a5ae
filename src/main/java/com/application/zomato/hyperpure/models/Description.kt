/*
 * Gson model for a title and subtitle pair, read from the "title" and "subtitle" JSON keys.
 */
package com.application.zomato.hyperpure.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Description(

    @Expose
    @SerializedName("subtitle")
    var subtitle: String? = "",
    @Expose
    @SerializedName("title")
    var title: String? = ""
)
