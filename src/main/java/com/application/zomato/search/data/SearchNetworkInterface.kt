package com.application.zomato.search.data

import com.application.zomato.search2.SearchResponse2
import e.b.c_2
import e.b.e_2
import e.b.o
import e.b.u
import e.b.x
import e.b_2

/**
 * The url, query map and postback_params string are all supplied per call.
 */
interface SearchNetworkInterface {
    @e_2
    @o
    fun getSearchData(@x url: String,
                      @u queryMap: Map<String, String>,
                      @c_2(a = "postback_params") postbackParams: String): b_2<SearchResponse2>
}
