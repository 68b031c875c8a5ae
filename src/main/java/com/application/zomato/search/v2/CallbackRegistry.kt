/*
 * Contract for attaching and detaching a single search text listener.
 */
package com.application.zomato.search.v2

import com.zomato.ui.android.nitroSearch.SearchTextListener

interface CallbackRegistry {
    fun register(searchEditTextCallbacks: SearchTextListener)
    fun unregister(searchEditTextCallbacks: SearchTextListener)
}
