/*
 * Gson model that groups a title, an icon, an image string or image object, and a voucher code.
 * Every setter is private, so values come only from deserialization, and each stays null when its
 * key is missing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TextViewObject : Serializable {

    @SerializedName("title")
    @Expose
    var title: TextObject? = null
        private set

    @SerializedName("icon")
    @Expose
    var icon: TextObject? = null
        private set

    @SerializedName("image")
    @Expose
    var image: String? = null
        private set

    @SerializedName("image_object")
    @Expose
    var imageObject: ImageObject? = null
        private set

    @SerializedName("voucher_code")
    @Expose
    var voucherCode: String? = null
        private set

}
