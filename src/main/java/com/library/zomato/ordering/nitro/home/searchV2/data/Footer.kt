package com.library.zomato.ordering.nitro.home.searchV2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.nitro.home.searchV2.db.SEARCH_TYPE_FOOTER
import com.library.zomato.ordering.nitro.home.searchV2.db.SearchResults

/**
 * The "load more" row after a section of restaurant results: its text, a title, and how many more
 * restaurants the server can add.
 */
class Footer(
        @field:Expose
        @field:SerializedName("text")
        var text: String? = null,

        @field:Expose
        @field:SerializedName("title")
        var title: String? = null,

        @field:Expose
        @field:SerializedName("more_count")
        var moreCount: Int = 0
) : SearchResults {
    override fun getSearchResultType(): Int {
        return SEARCH_TYPE_FOOTER
    }
}
