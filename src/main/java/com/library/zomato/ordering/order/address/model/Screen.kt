/*
 * Carries a screen's title, subtitle and subtitle color as nullable strings filled by Gson; being
 * Serializable, an instance can be put into a Bundle or Intent as one value.
 */
package com.library.zomato.ordering.order.address.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Screen : Serializable {
        @SerializedName("title")
        @Expose
        var title: String? = null
                private set

        @SerializedName("subtitle")
        @Expose
        var subtitle: String? = null
                private set

        @SerializedName("subtitle_color")
        @Expose
        var subtitleColor: String? = null
                private set
}
