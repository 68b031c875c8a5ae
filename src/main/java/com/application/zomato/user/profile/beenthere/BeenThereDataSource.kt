/*
 * Supplies pages of restaurants a user has visited to a positional paging list, fetching each page
 * synchronously from the user-details service with a fixed filter and a page size of ten. Both
 * load methods read one shared offset counter, which toItems advances for every restaurant it
 * converts, so each request starts where the previous result ended rather than at the positions in
 * params. Progress is published through loadState as loading before each request, then loaded, no
 * content or failed.
 */
package com.application.zomato.user.profile.beenthere

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PositionalDataSource
import com.application.zomato.settings2.AppPreferences
import com.application.zomato.tabbed.paging.datasource.PagedListProvider
import com.application.zomato.user.network.UserDetailsService
import com.application.zomato.user.profile.beenthere.item.BeenThereItem
import com.zomato.commons.network.LoadState
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter
import com.zomato.zdatakit.restaurant.Restaurant2

/**
 * Data source for the restaurants a user has been to.
 * It uses the basic user-details service but we have a local filter and pageSize
 * Also the offset is handled locally
 */

class BeenThereDataSource(private val userId: Int) : PagedListProvider<BaseItemAdapter.ContentItem>() {

    /**
     * postValue lets these states be set from whatever thread runs the blocking execute() calls.
     */
    val loadState = MutableLiveData<LoadState>()
    /**
     * Counts restaurants converted so far: after a first page of 10 the next request asks for
     * offset 10.
     */
    private var offset = 0
    private val filter = "beenthere"
    private val pageSize = 10
    /**
     * Read once, when the data source is built.
     */
    private val currentUserId = AppPreferences.getUid()
    private val userService = RetrofitProvider.createService(UserDetailsService::class.java)

    override fun loadInitialPage(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<BaseItemAdapter.ContentItem>) {
        loadState.postValue(LoadState.LOADING)
        try {
            // execute() blocks the calling thread until the response arrives.
            val response = userService.getUserDetails(userId, currentUserId, filter, offset, pageSize, NetworkUtils.getLocaleParamsMap()).execute()
            // A null response, body or beenThere list skips this block and falls through to
            // FAILED.
            response?.body()?.beenThere?.let {
                // An empty first page reports NO_CONTENT and never calls the callback.
                if (it.isEmpty()) {
                    loadState.postValue(LoadState.NO_CONTENT)
                    return
                } else {
                    // Items start at position 0 and no total count is passed.
                    callback.onResult(it.toItems(), 0)
                    loadState.postValue(LoadState.LOADED)
                    return
                }
            }
            loadState.postValue(LoadState.FAILED)

        } catch (th: Throwable) {
            // Any throwable, such as a network error, reports FAILED without calling the callback.
            loadState.postValue(LoadState.FAILED)
        }
    }

    override fun loadRangePage(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<BaseItemAdapter.ContentItem>) {
        loadState.postValue(LoadState.LOADING)
        try {
            val response = userService.getUserDetails(userId, currentUserId, filter, offset, pageSize, NetworkUtils.getLocaleParamsMap()).execute()
            response?.body()?.beenThere?.let {
                // An empty list is still passed on and reported as LOADED.
                callback.onResult(it.toItems())
                loadState.postValue(LoadState.LOADED)
                return
            }
            loadState.postValue(LoadState.FAILED)
        } catch (th: Throwable) {
            loadState.postValue(LoadState.FAILED)
        }
    }

    /**
     * Besides mapping, this advances offset by one per restaurant, so it must run exactly once per
     * fetched page.
     */
    private fun List<Restaurant2>.toItems(): List<BeenThereItem> {
        val resultList = ArrayList<BeenThereItem>(this.size)

        this.forEach {
            offset += 1
            val resId = it.id
            val resName = it.name
            val resAddress = it.address
            val resThumb = it.thumb

            resultList.add(BeenThereItem(resId, resName, resAddress, resThumb))
        }
        return resultList
    }
}
