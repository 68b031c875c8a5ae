/*
 * Title and subtitle read from JSON. Each setter stores the value raw and each getter resolves it
 * through TextResolver, so reads pass through TextResolver even for values set in code.
 */
package com.application.zomato.zomaland.tickets.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.resources.TextResolver

class ItemHeader{
    @SerializedName("title") @Expose private var rawTitle: String? = null
    var title: String?
    get() = TextResolver.resolve(rawTitle)
    set(value) {
        rawTitle = value
    }

    @SerializedName("subtitle") @Expose private var rawSubtitle: String? = null
    var subtitle: String?
    get() = TextResolver.resolve(rawSubtitle)
    set(value) {
        rawSubtitle = value
    }
}
