/*
 * Gson model for a titled section of recommended menu items. The item list can only be filled by
 * deserialization, because its setter is private.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class CartRecommendation : Serializable {

    @Expose
    @SerializedName("section_title")
    var title: String? = null

    @Expose
    @SerializedName("items")
    var recommendations: ArrayList<ZMenuItem>? = null
        private set

    var resId: Int = 0

}
