/*
 * Loads cuisine entries page by page from the tabbed/cuisine endpoint and turns them into home
 * text item view models for a positional paged list. Both load methods run the Retrofit call
 * synchronously with the same location, image size and locale parameters. They differ only in
 * where the start position and page size come from. Every attempt posts LOADING to loadState, then
 * LOADED or FAILED. Location and image sizes are fixed when the fetcher is created.
 */
package com.application.zomato.tabbed.goout.cuisine

import android.arch.paging.PositionalDataSource
import android.arch.lifecycle.MutableLiveData
import com.application.zomato.nitro.home.card.DeeplinkItem
import com.application.zomato.nitro.home.element.impl.HomeTextItemViewModel
import com.application.zomato.tabbed.paging.datasource.PagedListProvider
import com.library.zomato.ordering.location.LocationKit
import com.zomato.commons.network.LoadState
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter.ContentItem
import com.zomato.ui.android.util.ViewUtils
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

class CuisinesFetcher : PagedListProvider<ContentItem>() {

    /**
     * Keeps growing across pages and is never reset, so if the first page has 10 items indexed 0
     * to 9, the second page continues at 10.
     */
    private var itemIndex = 0
    private val cuisineService: CuisineNetworkService = RetrofitProvider.createService(CuisineNetworkService::class.java)
    private val imageScale = 1
    /**
     * Uses integer math; on a screen 1080 pixels wide this asks for width 540 and height 1080 *
     * 188 / 336 = 604.
     */
    private val imageWidth = ViewUtils.getScreenWidth() / 2
    private val imageHeight = ViewUtils.getScreenWidth() * 188 / 336
    /**
     * Read once here, so this instance does not see a later location change.
     */
    private val entityId: Int = LocationKit.entityId
    private val entityType: String? = LocationKit.entityType
    private val cityId: Int = LocationKit.cityId
    /**
     * Updated with postValue, which can be called off the main thread, where the blocking
     * execute() calls need to run.
     */
    val loadState: MutableLiveData<LoadState> = MutableLiveData()

    override fun loadInitialPage(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<ContentItem>) {
        loadState.postValue(LoadState.LOADING)
        try {
            // The start position and load size are sent as the start and count query parameters.
            val response = cuisineService.getCuisines(entityId, entityType, cityId, params.requestedStartPosition, params.requestedLoadSize, imageHeight, imageWidth, imageScale, NetworkUtils.getLocaleParamsMap()).execute()
            // A failed status, a missing body or a missing list all count as failure, and so does
            // any exception from the call or from parsing.
            if (response != null && response.isSuccessful && response.body() != null && response.body()?.cuisines != null) {
                val items = toItems(response.body()?.cuisines)
                // Results are placed at the requested start position, and no total count is given.
                callback.onResult(items, params.requestedStartPosition)
                loadState.postValue(LoadState.LOADED)
            } else {
                loadState.postValue(LoadState.FAILED)
            }
        } catch (exception: Exception) {
            loadState.postValue(LoadState.FAILED)
        }
    }

    override fun loadRangePage(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<ContentItem>) {
        loadState.postValue(LoadState.LOADING)
        try {
            val response = cuisineService.getCuisines(entityId, entityType, cityId, params.startPosition, params.loadSize, imageHeight, imageWidth, imageScale, NetworkUtils.getLocaleParamsMap()).execute()
            if (response != null && response.isSuccessful && response.body() != null && response.body()?.cuisines != null) {
                val items = toItems(response.body()?.cuisines)
                callback.onResult(items)
                loadState.postValue(LoadState.LOADED)
            } else {
                loadState.postValue(LoadState.FAILED)
            }
        } catch (exception: Exception) {
            loadState.postValue(LoadState.FAILED)
        }
    }

    private fun toItems(list: List<DeeplinkItem>?): List<ContentItem> {
        val items = mutableListOf<ContentItem>()
        // A null list gives an empty result.
        list?.forEach { item: DeeplinkItem -> items.add(HomeTextItemViewModel(item, itemIndex++)) }
        return items
    }

    private interface CuisineNetworkService {
        @GET("tabbed/cuisine")
        fun getCuisines(@Query("entity_id") entityId: Int?,
                        @Query("entity_type") entityType: String?,
                        @Query("city_id") cityId: Int?,
                        @Query("start") start: Int?,
                        @Query("count") count: Int,
                        @Query("cuisine_image_height") imageHeight: Int,
                        @Query("cuisine_image_width") imageWidth: Int,
                        @Query("scale") scale: Int,
                        @QueryMap queryMap: Map<String, String>?): Call<CuisineResponse>
    }
}
