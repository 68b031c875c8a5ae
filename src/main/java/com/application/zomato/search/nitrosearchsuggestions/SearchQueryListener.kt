/*
 * Callback interface that receives a submitted search query with its search id.
 */
package com.application.zomato.search.nitrosearchsuggestions

interface SearchQueryListener {
    fun onQuerySubmitted(query: CharSequence, searchId: String)
}
