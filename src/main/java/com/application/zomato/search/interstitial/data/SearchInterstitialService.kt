package com.application.zomato.search.interstitial.data

import com.application.zomato.search.interstitial.data.models.SearchInterstitialResponse
import e.b.f
import e.b.t
import e.b_2

interface SearchInterstitialService {

    /**
     * The three arguments go out under the keys type, id and q.
     */
    @f(a = "search_interstitial")
    fun getSearchInterstitialResults(
        @t(a = "type") entityType: String,
        @t(a = "id") entityId: String,
        @t(a = "q") searchQuery: String
    ): b_2<SearchInterstitialResponse>

}
