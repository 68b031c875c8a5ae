package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * An image with the size (in dp) it is shown at.
 */
class ImageObject : Serializable {

    @SerializedName("url")
    @Expose
    var url: String? = null
        private set

    @SerializedName("height")
    @Expose
    var height: Int? = null
        private set

    @SerializedName("width")
    @Expose
    var width: Int? = null
        private set
}
