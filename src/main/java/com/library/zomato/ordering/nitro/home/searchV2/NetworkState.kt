/*
 * Immutable status and message pair whose private constructor allows only LOADED, LOADING,
 * PRE_LOADING or error(msg).
 */
package com.library.zomato.ordering.nitro.home.searchV2

data class NetworkState private constructor(
    val status: Status,
    val msg: String? = null
) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        val PRE_LOADING = NetworkState(Status.PRE_SEARCH_RUNNING)
        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
