/*
 * Holds a map's title and default zoom, which Gson reads from "title" and "default_zoom"; the
 * setters are private, so deserialization is the only writer.
 */
package com.library.zomato.ordering.order.address.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Map {
        @SerializedName("title")
        @Expose
        var header: String? = null
                private set

        @SerializedName("default_zoom")
        @Expose
        var defaultZoom: Float? = null
                private set
}
