/*
 * Gson model for an info banner with title and subtitle text objects, a background colour string,
 * a deeplink and an image. The three string fields default to empty when their keys are absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.TitleText

import java.io.Serializable

class OrderInfoObject : Serializable {

    @SerializedName("title")
    @Expose
    var title: TitleText? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: TitleText? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: String = ""

    @SerializedName("deeplink")
    @Expose
    var deeplink: String = ""

    @SerializedName("image")
    @Expose
    var image: String = ""

}
