package com.library.zomato.ordering.order.address.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Where a dropped pin resolves to: the temporary address id to save against, the snapped
 * coordinates (decimal strings), and the texts of the pin screen and map.
 */
class LocationResponse {
        @SerializedName("temp_add_id")
        @Expose
        var tempAddId: String? = null
                private set

        @SerializedName("latitude")
        @Expose
        var latitude: String? = null
                private set

        @SerializedName("longitude")
        @Expose
        var longitude: String? = null
                private set

        @SerializedName("screen")
        @Expose
        var screen: Screen? = null
                private set

        @SerializedName("map")
        @Expose
        var map: Map? = null
                private set
}
