/*
 * Contract for reporting that a search began with a query, or was cleared.
 */
package com.library.zomato.ordering.nitro.home.searchV2.tracking

interface SearchActionTracker {
    fun trackBeginSearch(query: String)
    fun trackSearchCleared()
}
