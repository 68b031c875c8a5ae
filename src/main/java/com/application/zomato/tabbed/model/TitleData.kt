/*
 * Gson model for a title and subtitle pair, used by Tab for its guided tour; both default to empty
 * text.
 */
package com.application.zomato.tabbed.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TitleData {
    @SerializedName("title")
    @Expose
    val title: String = ""

    @SerializedName("subtitle")
    @Expose
    val subtitle: String = ""
}
