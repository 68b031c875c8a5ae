package com.application.zomato.red.gold

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The plan page's header section (section_type "header"): an image and a heading.
 */
class ImageHeadingSection : Sections() {

    @Expose
    @SerializedName("image")
    val image: String? = null

    @Expose
    @SerializedName("heading")
    val heading: String? = null
}
