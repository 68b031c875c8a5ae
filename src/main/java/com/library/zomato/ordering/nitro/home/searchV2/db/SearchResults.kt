/*
 * The shared type of result models, each reporting its kind as an Int.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

interface SearchResults{
    fun getSearchResultType() : Int
}
