/*
 * Holds one cuisine search suggestion that Gson fills from the JSON keys named in the annotations,
 * and reports result type 2 through SearchResults.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

import com.google.gson.annotations.SerializedName

/**
 * alertMessage is the only optional field and defaults to null when the object is built in Kotlin.
 */
data class CuisineSuggestion(

    @SerializedName("link")
    val link: String,
    @SerializedName("name")
    val name: String,

    @SerializedName("cuisine_count")
    val cuisineCount: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("searchTitle")
    val searchTitle: String,

    @SerializedName("cuisine_id")
    val cuisineId: Int,

    @SerializedName("alert_message")
    val alertMessage: String? = null
) : SearchResults {
    // Result type id for cuisine suggestions
    override fun getSearchResultType(): Int = 2


}
