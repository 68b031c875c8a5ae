/*
 * Section header row in the search results list. Its view type is always 5, and every field is
 * mutable, so a header can be updated in place.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data

import com.library.zomato.ordering.nitro.home.searchV2.db.SearchResults

class SearchHeader(var text :String, var title :String, var tagLine :String?, var tagLineColor :String?, var showTopThickSeparator: Boolean): SearchResults{
    override fun getSearchResultType(): Int {
        return 5;
    }
}
