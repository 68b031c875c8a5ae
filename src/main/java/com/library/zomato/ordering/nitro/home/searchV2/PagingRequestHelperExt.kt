/*
 * Converts each status report from a PagingRequestHelper into a NetworkState and posts it to a
 * LiveData. Posting works from the helper's worker threads.
 */
package com.library.zomato.ordering.nitro.home.searchV2

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

/**
 * Returns the first non-null error message, checking request types in enum order, or null if none
 * failed.
 */
private fun PagingRequestHelper.StatusReport.getErrorMessage(): String? {
    val errMessages = PagingRequestHelper.RequestType.values().mapNotNull {
        getErrorFor(it)?.message
    }
    return errMessages.firstOrNull()
}

/**
 * Creates a LiveData of NetworkState from the status reports of this PagingRequestHelper.
 */
fun PagingRequestHelper.createStatusLiveData(): LiveData<NetworkState> {
    val liveData = MutableLiveData<NetworkState>()
    addListener { report ->
        when {
            // Initial runs take priority: a report with both initial and before running posts
            // LOADING.
            report.hasInitialRunning() -> liveData.postValue(NetworkState.LOADING)
            report.hasBeforeRunning() -> liveData.postValue(NetworkState.PRE_LOADING)
            report.hasError() -> {
                // errors are reported as LOADED
                liveData.postValue(NetworkState.LOADED)
            }
            else -> {
                liveData.postValue(NetworkState.LOADED)
            }
        }
    }
    return liveData
}
