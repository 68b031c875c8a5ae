/*
 * Callbacks for search text changes and for search setup.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view

interface SearchStringExchangeHelper {

    fun onSearchStringChanged(searchString: String)
    fun onSearchInit()
}
