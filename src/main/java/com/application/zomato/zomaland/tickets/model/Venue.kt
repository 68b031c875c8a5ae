/*
 * Gson model holding only a venue name, stored raw and resolved through TextResolver each time it
 * is read.
 */
package com.application.zomato.zomaland.tickets.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.resources.TextResolver

class Venue {
    @SerializedName("name") @Expose private var rawName: String? = null
    val name: String?
        get() = TextResolver.resolve(rawName)
}
