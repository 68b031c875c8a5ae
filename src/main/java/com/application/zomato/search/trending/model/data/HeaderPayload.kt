/*
 * Holds the title of a "header" item; unlike the other payloads it is not a ListItem and has no
 * view type.
 */
package com.application.zomato.search.trending.model.data

import com.application.zomato.search.nitrosearchsuggestions.model.data.models.TextColorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HeaderPayload : TrendingSearchData.Payload {
    @SerializedName("title")
    @Expose
    val title: TextColorModel? = null
}
