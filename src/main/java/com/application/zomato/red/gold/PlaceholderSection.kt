package com.application.zomato.red.gold

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The activation code section (section_type "activation_code"): a heading and the code field's placeholder and icon.
 */
class PlaceholderSection : Sections() {

    @Expose
    @SerializedName("image")
    val image: String? = null

    @Expose
    @SerializedName("heading")
    val heading: String? = null

    @Expose
    @SerializedName("placeholder")
    val placeholder: String? = null

    @Expose
    @SerializedName("cta_icon")
    val ctaIcon: String? = null
}
