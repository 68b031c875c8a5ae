/*
 * Callback interface for a refresh request that takes no arguments.
 */
package com.zomato.android.book.listeners

interface RefreshListener {
    fun onRefresh()
}
