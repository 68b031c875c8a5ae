/*
 * Immutable Gson model for one section of search results, holding an id with nullable data items,
 * title, type and footer. Only id is declared without a default value.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data.db

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.nitro.home.searchV2.data.DataItem
import com.library.zomato.ordering.nitro.home.searchV2.data.Footer

data class ResultsItem(@SerializedName("id")
                       val id: String,

                       @SerializedName("data")
                       val data: List<DataItem>? = null,

                       @SerializedName("title")
                       val title: String? = null,

                       @SerializedName("type")
                       val type: String? = null,

                       @SerializedName("footer")
                       val footer: Footer? = null)
