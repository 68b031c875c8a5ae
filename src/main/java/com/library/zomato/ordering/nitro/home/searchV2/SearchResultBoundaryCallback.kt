/*
 * Fills a paged search list from the network when the list reports that it has no items. The query
 * picks the request. A query of two or more characters fetches search results under the INITIAL
 * request type, and an empty query fetches defaults under BEFORE. The helper tracks both, and its
 * status is exposed as networkState. Each response or failure is passed to handleResponse on the
 * IO executor unless cancelled is set first. Loads at either end of the list request nothing more.
 */
package com.library.zomato.ordering.nitro.home.searchV2

import android.arch.paging.PagedList
import android.support.annotation.MainThread
import android.text.TextUtils

import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.nitro.home.HomeDataManager
import com.library.zomato.ordering.nitro.home.searchV2.data.BaseSearchResponse
import com.library.zomato.ordering.nitro.home.searchV2.data.SearchResponse
import com.library.zomato.ordering.nitro.home.searchV2.data.popularsearch.PopularSearchResponse
import com.library.zomato.ordering.nitro.home.searchV2.db.BaseSearchData
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.network2.LoggingCallback

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.concurrent.Executor

/**
 * postBackParam is a var and is read only when the defaults request is built, so whatever it holds
 * at that moment is what gets sent.
 */
class SearchResultBoundaryCallback(val searchString: String,
                                   val webservice: SearchApi,
                                   private val handleResponse: (BaseSearchResponse?, String, String?, HomeDataManager.OrderType) -> Unit,
                                   private val ioExecutor: Executor,
                                   private val networkPageSize: Int,
                                   val orderType: HomeDataManager.OrderType,
                                   val searchId: String,
                                   var postBackParam: String? = null) : PagedList.BoundaryCallback<BaseSearchData>() {

    val helper = PagingRequestHelper(ioExecutor)
    /**
     * Reports the status of this callback's helper requests: the INITIAL search and the BEFORE
     * defaults load.
     */
    val networkState = helper.createStatusLiveData()

    /**
     * Read on the IO executor just before hand-over. Once it is true, later responses are dropped
     * and their helper callbacks are never completed.
     */
    var cancelled = false
    var apiCallback: LoggingCallback<SearchResponse>? = null
    var initialApiCallback: LoggingCallback<PopularSearchResponse>? = null

    @MainThread
    override fun onZeroItemsLoaded() {
        // For example, "pi" (length 2) starts a search, while "p" (length 1) matches neither
        // branch and sends no request.
        if (searchString.length > 1) {
            helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL,
                    PagingRequestHelper.Request { itCallback ->
                        apiCallback = createWebserviceCallback(itCallback, searchString)
                        webservice.getResults(ZUtil.getOrderTypeString(orderType),
                                searchString,
                                LocationKit.place?.getPlaceId(),
                                LocationKit.place?.getPlaceType(),
                                LocationKit.place?.getPlaceName(),
                                searchId).enqueue(apiCallback as Callback<SearchResponse>)

                    })
        } else if (TextUtils.isEmpty(searchString)) {
            helper.runIfNotRunning(PagingRequestHelper.RequestType.BEFORE,
                    PagingRequestHelper.Request { itCallback ->
                        initialApiCallback = createInitialWebserviceCallback(itCallback, searchString)
                        // The place arguments go here in id, name, type order, unlike the id,
                        // type, name order passed to getResults.
                        webservice.getDefaults(LocationKit.place?.getPlaceId(),
                                LocationKit.place?.getPlaceName(),
                                LocationKit.place?.getPlaceType(),
                                if (orderType == HomeDataManager.OrderType.PICK_UP) "takeaway" else "delivery",
                                postBackParam)
                                .enqueue(initialApiCallback as Callback<PopularSearchResponse>)
                    })
        }
    }

    @MainThread
    override fun onItemAtEndLoaded(itemAtEnd: BaseSearchData) {
        // Nothing is loaded here.
    }

    override fun onItemAtFrontLoaded(itemAtFront: BaseSearchData) {
        // Nothing is loaded here.
    }

    private fun insertItemsIntoDb(response: BaseSearchResponse?, it: PagingRequestHelper.Request.Callback, searchString: String, message: String?) {
        ioExecutor.execute {
            if (!cancelled) {
                handleResponse(response, searchString, message, orderType)
                // Success is recorded only after handleResponse returns, and a network failure
                // ends here too, with its message passed to handleResponse.
                it.recordSuccess()
            }
        }
    }

    fun createWebserviceCallback(it: PagingRequestHelper.Request.Callback, searchString: String) = object : LoggingCallback<SearchResponse>() {

        override fun onFailureImpl(call: Call<SearchResponse>, t: Throwable) {
            // Failures reach the caller as a null response plus the throwable's message.
            insertItemsIntoDb(null, it, searchString, t.message)
        }

        override fun onResponseImpl(call: Call<SearchResponse>, response: Response<SearchResponse>) {
            // body() is null for a non-2xx response, so handleResponse then gets null and no
            // message.
            insertItemsIntoDb(response.body(), it, searchString, null)
        }

    }

    fun createInitialWebserviceCallback(it: PagingRequestHelper.Request.Callback, searchString: String) = object : LoggingCallback<PopularSearchResponse>() {


        override fun onFailureImpl(call: Call<PopularSearchResponse>, t: Throwable) {
            insertItemsIntoDb(null, it, searchString, t.message)
        }

        override fun onResponseImpl(call: Call<PopularSearchResponse>, response: Response<PopularSearchResponse>) {
            insertItemsIntoDb(response.body(), it, searchString, null)
        }

    }


}
