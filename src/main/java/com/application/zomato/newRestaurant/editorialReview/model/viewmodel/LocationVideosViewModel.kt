/*
 * Loads location-based videos in pages and passes each new page to a listener. Location ids and
 * coordinates are read at request time from LocationKit and the app instance. Image size hints and
 * version data are sent with every request. The list of loaded videos serves as both the page
 * offset and the running count. canLoadMore compares that count with the total reported by the
 * server.
 */
package com.application.zomato.newRestaurant.editorialReview.model.viewmodel

import com.application.zomato.app.ZomatoApp
import com.application.zomato.newRestaurant.editorialReview.presenter.ReviewItemDecoration
import com.application.zomato.newRestaurant.editorialReview.model.data.LocationVideosResponse
import com.application.zomato.newRestaurant.editorialReview.model.data.VerticalVideoSnippetData
import com.application.zomato.newRestaurant.editorialReview.model.data.VideoSnippetData
import com.application.zomato.newRestaurant.editorialReview.model.network.LocationVideosNetworkService
import com.library.zomato.ordering.location.LocationKit
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel
import com.zomato.ui.android.util.ViewUtils
import retrofit2.Call
import retrofit2.Response

class LocationVideosViewModel : BaseListViewModel<LocationVideosViewModel.LocationVideosListener>() {

    /**
     * Grows with each successful page; its size is the offset for the next request.
     */
    private val videos = ArrayList<VideoSnippetData>()
    /**
     * The total reported by the last response, or 0 when that response omits it.
     */
    private var totalCount = 0
    private var heading: String? = null
    private var headingSubtext:String? = null
    private var imageUrl: String? = null

    interface LocationVideosListener : BaseListViewModel.ListListener {
        fun onVideosFetched(videos: List<VideoSnippetData>)
    }

    override fun provideData() {
        fetchFromNetwork("", null)
    }

    override fun fetchFromNetwork(s: String?, params: Map<String, String>?) {

        // The caller's params are copied over the default ones, so a matching key from the caller
        // takes priority.
        val requestParams = HashMap(this.requestParams)
        if (params != null) {
            requestParams.putAll(params)
        }

        listener?.onDataFetchStarted()
        // The current number of loaded videos is the offset, and 10 is the page size.
        RetrofitProvider.createService(LocationVideosNetworkService::class.java)
                .getLocationVideos(entityId, entityType, cityId, ZomatoApp.getInstance().lat, ZomatoApp.getInstance().lon, videos.size, 10, requestParams)
                .enqueue(object : LoggingCallback<LocationVideosResponse>() {
                    override fun onResponseImpl(call: Call<LocationVideosResponse>, response: Response<LocationVideosResponse>) {
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            totalCount = response.body()?.totalCount ?: 0
                            heading = response.body()?.heading
                            headingSubtext = response.body()?.headingSubtext
                            imageUrl =response.body()?.imageUrl
                            // When the body has no video list, the heading fields are still
                            // updated but neither the list nor the listener is touched.
                            var videoData : MutableList<VerticalVideoSnippetData> = response.body()?.videos ?: return

                            // Indexes continue from the videos already held: with 10 loaded, the
                            // new items get 10, 11 and so on. This runs before addAll, so
                            // videos.size is still the old count.
                            videoData.mapIndexed { index, videoSnippetData -> videoSnippetData.apply { itemIndex = index + videos.size } }

                            videos.addAll(videoData)
                            listener?.onVideosFetched(videoData)
                        } else {
                            // A non-success response or an empty body goes down the same failure
                            // path as a network error.
                            onFailureImpl(call, Exception("Response failure"))
                        }
                    }

                    override fun onFailureImpl(call: Call<LocationVideosResponse>, t: Throwable) {
                        listener?.onDataFetchFailed()
                    }
                })
    }

    /**
     * Each of these getters reads LocationKit again on every access, so every request uses the
     * current location.
     */
    val entityId: Int?
        get() = LocationKit.entityId

    val entityType: String?
        get() = LocationKit.entityType

    val cityId: Int?
        get() = LocationKit.cityId

    val requestParams: Map<String, String>
        get() {
            // The size hints are written into the map returned by getVersionMap.
            val params = NetworkUtils.getVersionMap()
            params["video_image_width"] = videoImageWidth.toString()
            params["video_image_height"] = videoImageHeight.toString()
            return params
        }

    val isVideosEmpty: Boolean
        get() = videos.isEmpty()

    /**
     * For example, with 20 loaded and a total of 25 this is true; with 0 loaded and a total of 0
     * it is false.
     */
    fun canLoadMore(): Boolean = videos.size < totalCount

    override fun onDestroy() {
        // The listener is cleared first, so callbacks that arrive later notify nobody.
        listener = null
        super.onDestroy()
    }

    override fun fetchFromCache(s: String?, params: Map<String, String>?) {
    }

    /**
     * These return an empty string when the server sent no value.
     */
    val headingSubtext_: String
        get() = headingSubtext?: ""

    val imageUrl_: String
        get() = imageUrl?: ""

    val videoImageWidth: Int
        get() {
            // This is the screen width minus the decoration's side padding on both sides.
            return ViewUtils.getScreenWidth() - ReviewItemDecoration.sidePadding * 2
        }

    // 16:9 aspect ratio
    val videoImageHeight: Int
        get() {
            // This is 9/16 of the width, rounded to the nearest pixel: a width of 1000 gives
            // 562.5, which rounds to 563.
            return Math.round(videoImageWidth * 0.5625f)
        }

    companion object
}
