/*
 * Callback that receives each NetworkState change from a search API call.
 */
package com.library.zomato.ordering.nitro.home.searchV2

interface SearchApiStatusHelper{

    fun onApiStateChanged(networkState: NetworkState)
}
