package com.library.zomato.ordering.nitro.home.searchV2

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList

/**
 * Data class that is necessary for a UI to show a listing and interact w/ the rest of the system
 */
data class Listing<T>(
    // the LiveData of paged lists for the UI to observe
    val pagedList: LiveData<PagedList<T>>,
    // represents the network request status to show to the user
    val networkState: LiveData<NetworkState>,
    // loading status when the user asks to load more
    val manualLoadMoreState: LiveData<NetworkState>,
    val manualLoadMore: () -> Unit,
    val retry: () -> Unit
)
