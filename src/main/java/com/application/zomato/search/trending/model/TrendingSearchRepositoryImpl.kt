/*
 * Loads trending-search results into a LiveData of Resource, first from cached suggestions and
 * then from the network, appending each new response to what is already held. loadTrendingData
 * reads the cache on a worker thread, posts any valid display tags, then schedules
 * fetchFromNetwork on the main looper; refreshTrendingData calls fetchFromNetwork directly. Every
 * update goes through setLiveValue, and currentResponse reads the LiveData back. That makes the
 * LiveData the shared state each merge, the postback value and hasTrendingItems depend on. The
 * loading flag and the held Call keep fetches from overlapping.
 */
package com.application.zomato.search.trending.model

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.Handler
import android.os.Looper
import com.application.zomato.R
import com.application.zomato.cache.SuggestionCache
import com.application.zomato.search.trending.model.data.BoostedRestaurantPayload
import com.application.zomato.search.trending.model.data.DisplayTagsPayload
import com.application.zomato.search.trending.model.data.DisplayTagsPayload.Companion.filterValidTags
import com.application.zomato.search.trending.model.data.RestaurantRailPayload
import com.application.zomato.search.trending.model.data.TrendingResponse
import com.application.zomato.search.trending.model.data.TrendingSearchData
import com.application.zomato.search.trending.model.data.TrendingSearchDataList
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.network.Resource
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.util.ViewUtils
import retrofit2.Call
import retrofit2.Response

class TrendingSearchRepositoryImpl : TrendingSearchRepository {

    /**
     * Passed to SuggestionCache.load when the cached display tags are built.
     */
    private val maxItems: Int = 5
    /**
     * Set when a request is sent and cleared in either callback. While it is set, fetchFromNetwork
     * returns without sending another request.
     */
    private var loading = false

    val liveData = MutableLiveData<Resource<TrendingResponse>>()
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The last request created; fetchFromNetwork checks it before it starts a new one.
     */
    private var trendingCall: Call<TrendingResponse>? = null

    override val currentValue: Resource<TrendingResponse>?
        get() = liveData.value

    /**
     * The base that new results are appended to, and the source of the postback value sent with
     * the next request.
     */
    private val currentResponse: TrendingResponse?
        get() = currentValue?.data

    override fun getTrendingLiveData(): LiveData<Resource<TrendingResponse>> = liveData

    override fun loadTrendingData() {
        startLocalLoad()
    }

    /**
     * The cache read runs on a new thread, and the network fetch is posted back to the main looper
     * in both branches.
     */
    private fun startLocalLoad() {
        Thread {
            // Build a display-tags item from the cached suggestions
            val localTags = SuggestionCache.load(maxItems).filterValidTags()

            // filterValidTags returns null when there are no suggestions and may return an empty
            // list when none pass, so both cases are checked.
            if (localTags != null && localTags.isNotEmpty()) {
                val localDataList = TrendingSearchDataList().apply {
                    add(TrendingSearchData("displayTags", DisplayTagsPayload(localTags)))
                }
                val localTrendingPayload = TrendingResponse(ArrayList<TrendingSearchDataList>().apply {
                    add(localDataList)
                }, null, 1)
                // Appends the cached tags after any held results. The merged response takes
                // postback null and hasMore 1 from the local payload, so the next request sends no
                // postback value.
                val response = TrendingResponse(currentResponse, localTrendingPayload)
                setLiveValue(Resource.success(response))
                mainHandler.post { fetchFromNetwork() }
            } else {
                // No cached tags to show; fetch from network
                mainHandler.post { fetchFromNetwork() }
            }
        }.start()
    }

    override fun refreshTrendingData() {
        fetchFromNetwork()
    }

    override fun hasTrendingItems(): Boolean {
        return currentResponse?.hasMore ?: 0 > 0
    }

    /**
     * Skips when an earlier call exists but has not been executed, or when a request is still in
     * flight. Before sending, it posts a loading resource that still carries the held data, so
     * that data stays available during loading.
     */
    private fun fetchFromNetwork() {
        if (trendingCall?.isExecuted == false)
            return

        if (loading)
            return

        loading = true
        setLiveValue(Resource.loading(currentResponse))

        val zomatoLocation = LocationKit.zomatoLocation
        // A missing location or place falls back to empty strings for the three place parameters.
        val placeId = zomatoLocation?.place?.placeId ?: ""
        val placeName = zomatoLocation?.place?.placeName ?: ""
        val placeType = zomatoLocation?.place?.placeType ?: ""
        val postbackParams = currentResponse?.postbackParams

        // With a null service, trendingCall becomes null and nothing is enqueued.
        val service = RetrofitProvider.createService(TrendingSearchNetworkInterface::class.java)
        trendingCall = service?.getTrendingSearch(
            LocationKit.entityId,
            LocationKit.entityType,
            placeId,
            placeName,
            placeType,
            postbackParams,
            buildRequestParams()
        )

        trendingCall?.enqueue(object : LoggingCallback<TrendingResponse>() {
            override fun onResponseImpl(call: Call<TrendingResponse>?, response: Response<TrendingResponse>?) {
                loading = false
                // A response without a body only clears the flag, so the posted loading resource
                // stays the latest value. A body is tracked for ads and then appended. For
                // example, 2 held lists plus 3 received give 5 lists, with postback and hasMore
                // taken from the received response.
                response?.body()?.let {
                    trackAds(it)
                    setLiveValue(Resource.success(TrendingResponse(currentResponse, it)))
                }
            }

            override fun onFailureImpl(call: Call<TrendingResponse>?, t: Throwable?) {
                loading = false
                // On failure the held data is kept inside an error resource with an empty message.
                setLiveValue(Resource.error("", currentResponse))
            }
        })
    }

    /**
     * Places one list holding the given tags in front of the held results and keeps their postback
     * and hasMore. Held results [A, B] become [tags, A, B]. If liveData has no value or no data,
     * nothing changes.
     */
    override fun updateDisplayTags(trendingDisplayTags: DisplayTagsPayload) {
        val list = TrendingSearchDataList().apply {
            add(TrendingSearchData("displayTags", trendingDisplayTags))
        }

        liveData.value?.let { resource ->
            resource.data?.let { data ->
                val updatedList = TrendingResponse(arrayListOf(list), data.postbackParams, data.hasMore)
                val newResponse = TrendingResponse(updatedList, data)
                setLiveValue(Resource.success(newResponse))
            }
        }
    }

    /**
     * postValue can be called from the worker thread in startLocalLoad, but the value is applied
     * on the main thread later. So currentValue may not yet show a value just posted here.
     */
    private fun setLiveValue(value: Resource<TrendingResponse>) {
        liveData.postValue(value)
    }

    /**
     * Logs a serve event for each restaurant of a rail payload and for the single restaurant of a
     * boosted element; other payload types are skipped.
     */
    private fun trackAds(response: TrendingResponse) {
        response.results?.forEach { dataList ->
            dataList.forEach { data ->
                when (data.payload) {
                    is RestaurantRailPayload -> {
                        (data.payload as RestaurantRailPayload).restaurants?.forEach { rc -> // rc -> restaurantContent
                            ZTracker.trackBoostedAd(rc.adsMetaDeta, "serve")
                        }
                    }
                    is BoostedRestaurantPayload -> {
                        ZTracker.trackBoostedAd((data.payload as BoostedRestaurantPayload).restaurant?.adsMetaDeta, "serve")
                    }
                }
            }
        }
    }

    /**
     * Starts from the locale parameter map and adds card image sizes. Width is the screen width
     * minus the side padding on both sides, and height is a quarter of that width, truncated to an
     * int. A 1080 screen with 48 padding gives width 984 and height 246.
     */
    private fun buildRequestParams(): MutableMap<String, String> {
        val params = NetworkUtils.getLocaleParamsMap()
        val screenWidth = ViewUtils.getScreenWidth() - (ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding) * 2)
        params["card_image_width"] = screenWidth.toString()
        params["card_image_height"] = (screenWidth * 0.25).toInt().toString()
        return params
    }
}
