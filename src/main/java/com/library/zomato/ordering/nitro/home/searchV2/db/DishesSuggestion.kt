/*
 * A dish search result that reports SEARCH_TYPE_DISH; Gson fills link, name and searchTitle from
 * the matching JSON keys.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class DishesSuggestion(@SerializedName("searchTitle") val searchTitle: String) : SearchResults {

    @SerializedName("link")
    var link: String = ""

    @SerializedName("name")
    var name: String = ""

    var dishList: ArrayList<DishesSuggestion> = ArrayList(1)

    var alertMessage: String? = null


    /**
     * Passes the title to the primary constructor, then sets link, name and alertMessage; dishList
     * starts empty either way.
     */
    constructor(link: String, name: String, title: String, alertMessage: String?) : this(title) {
        this.link = link
        this.name = name
        this.alertMessage = alertMessage
    }

    override fun getSearchResultType(): Int {
        return SEARCH_TYPE_DISH
    }
}
