/*
 * Holds a credit's text and link, read from the "text" and "link" JSON keys. Both start as empty
 * strings, not null.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ArtistCredit : Serializable {
    @Expose
    @SerializedName("text")
    var text: String? = ""

    @Expose
    @SerializedName("link")
    var link: String? = ""
}
