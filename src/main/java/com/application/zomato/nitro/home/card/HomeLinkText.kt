/*
 * Gson-mapped holder for a text and link pair; each stays null when its key is absent from the
 * JSON.
 */
package com.application.zomato.nitro.home.card

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HomeLinkText {

    @SerializedName("text")
    @Expose
    private var text: String? = null
    @SerializedName("link")
    @Expose
    private var link: String? = null

    fun getLink() = link

    fun getText() = text

}
