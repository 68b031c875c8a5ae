/*
 * Contract for reporting how many results were shown, or that none were, for a query that may be
 * null.
 */
package com.library.zomato.ordering.nitro.home.searchV2.tracking

interface SearchRepositoryTracker {
    fun trackResultsShown(count: Int, query: String?)
    fun trackNoResultsShown(count: Int, query: String?)
}
