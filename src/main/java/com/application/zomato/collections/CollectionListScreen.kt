/*
 * Pages through the current city's collections for a recycler screen, twenty at a time. Building
 * the object requests the first page, and `load` sends the city, entity and coordinates from
 * `LocationKit` with a start offset. Its callback either replaces the adapter's data (start 0) or
 * appends to it, then updates the `loaded` and `total` counters. The scroll listener calls
 * `loadMore`, which reads those counters and the `loading` flag before asking for the next offset.
 * The flag and counters are shared between the scroll path and the network callback.
 */
package com.application.zomato.collections

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.model.CollectionInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.LocationKit
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The collections page: the collections of the current location's city, a page at a time, each a
 * [CollectionCard]. A loader covers the page until the first page arrives, an error view (with
 * retry) when it can't; later pages load as the list nears its end, while [CollectionListListener.canLoadMore].
 */
class CollectionListScreen(private val arguments: Bundle?, private val listener: CollectionListListener?) :
        AbstractRecyclerViewModel<ItemAdapter<ListItem>>() {

    /**
     * Called from this screen: `onCollectionTapped` on a card tap, `canLoadMore` before each page
     * after the first, and `onDataLoaded` after each successful page, including an empty one.
     */
    interface CollectionListListener {
        fun onLinkClick(url: String?)
        fun canLoadMore(): Boolean
        fun onCollectionTapped(cardData: CollectionCard)
        fun onDataLoaded()
    }

    /**
     * A Retrofit service: `start` and `count` select the page, and the locale map is added as
     * extra query parameters.
     */
    interface CollectionsService {
        @GET("tabbed/collections")
        fun getCollections(@Query("city_id") cityId: Int,
                           @Query("entity_id") entityId: Int,
                           @Query("entity_type") entityType: String,
                           @Query("lat") latitude: Double,
                           @Query("lon") longitude: Double,
                           @Query("start") start: Int,
                           @Query("count") count: Int,
                           @QueryMap localeParams: Map<String, String>): Call<CollectionsResponse>
    }

    /**
     * `total` drives `hasMore`; a missing `user_collections` list is read as empty.
     */
    class CollectionsResponse {
        @Expose
        @SerializedName("total_collections")
        var total: Int = 0

        @Expose
        @SerializedName("user_collections")
        var collections: List<CollectionInfo.CollectionResponse>? = null
    }

    /**
     * The cards held after the last successful page, which is also the next page's start offset.
     * For example, after pages of 20 and 20 it is 40, so the next request is start=40.
     */
    private var loaded = 0
    /**
     * -1 until the first answer arrives, so `hasMore` is true before anything has loaded.
     */
    private var total = -1
    /**
     * True while a request is in flight; `loadMore` refuses to send a second one meanwhile.
     */
    private var loading = false

    /**
     * The first page is requested as soon as the object is built, under the full-screen loader.
     */
    init {
        load(0)
    }

    /**
     * The view type is ignored: every row gets a `CollectionCard` holder.
     */
    override fun createAdapter(): ItemAdapter<ListItem> = object : ItemAdapter<ListItem>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                CollectionCard.ViewHolder.create(parent) { listener?.onCollectionTapped(it) }

        // The safe cast leaves a holder of any other type unbound instead of throwing.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? CollectionCard.ViewHolder)?.bind(getItem(position) as CollectionCard)
        }
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager = LinearLayoutManager(context)

    override fun getScrollListenerForLoadMore(): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            // Loads when the last visible row is within the last three. With 20 items, it fires
            // once position 17 is visible.
            if (manager.findLastVisibleItemPosition() >= adapter.itemCount - 3) {
                loadMore()
            }
        }
    }

    /**
     * For example, with total 45, loaded 40 gives true and loaded 45 gives false.
     */
    private fun hasMore() = total < 0 || loaded < total

    fun loadMore() {
        // `loaded > 0` keeps scrolling from loading after a failed or empty first page; only retry
        // restarts. A null listener counts as allowed, because null != false.
        if (!loading && loaded > 0 && hasMore() && listener?.canLoadMore() != false) {
            load(loaded)
        }
    }

    /**
     * Starts over from the first page, so the new data replaces the old rather than being
     * appended.
     */
    override fun onRetryClicked(overlayData: NitroOverlayData?) {
        load(0)
    }

    private fun load(start: Int) {
        loading = true
        // Only the first page covers the screen; later pages load with no overlay.
        if (start == 0) {
            showFullScreenLoader()
        }
        // Without a location, the request sends entity 0, an empty type and 0.0 coordinates.
        val location = LocationKit.zomatoLocation
        RetrofitProvider.createService(CollectionsService::class.java).getCollections(
                LocationKit.cityId, location?.entityId ?: 0, location?.entityType ?: "",
                location?.entityLatitude ?: 0.0, location?.entityLongitude ?: 0.0,
                start, PAGE_SIZE, NetworkUtils.getLocaleParamsMap())
                .enqueue(object : LoggingCallback<CollectionsResponse>() {
                    override fun onResponseImpl(call: Call<CollectionsResponse>, response: Response<CollectionsResponse>) {
                        val body = response.body()
                        // A non-2xx status or an empty body is handled like a network failure.
                        if (!response.isSuccessful || body == null) {
                            onFailed(start)
                            return
                        }
                        loading = false
                        total = body.total
                        // Entries whose `userCollection` is null are dropped, and `loaded` grows
                        // only by the cards kept. For example, start 20 with 18 cards kept gives
                        // 38.
                        val cards = body.collections.orEmpty().mapNotNull { it.userCollection }.map { CollectionCard(it) }
                        loaded = start + cards.size
                        if (start == 0) {
                            adapter.setData(cards)
                        } else {
                            adapter.addDataList(cards)
                        }
                        // Zero here only happens when the first page brought no cards, so the
                        // empty view is shown.
                        if (loaded == 0) {
                            showFullScreenNcv(EMPTY)
                        } else {
                            hideFullScreenOverlay()
                        }
                        listener?.onDataLoaded()
                    }

                    override fun onFailureImpl(call: Call<CollectionsResponse>, t: Throwable) {
                        onFailed(start)
                    }
                })
    }

    private fun onFailed(start: Int) {
        loading = false
        // A failed later page leaves the list as it is and `loaded` unchanged, so the next scroll
        // asks for the same offset again.
        if (start == 0) {
            // The no-network view appears when the device is offline; otherwise the generic error
            // view.
            showFullScreenNcv(if (NetworkUtils.isNetworkConnectedGlobal()) ERROR else NO_NETWORK)
        }
    }

    /** What the page is called, for the screen that shows it on its own. */
    fun getTitle(): String = arguments?.getString("title") ?: ResourceUtils.getString(R.string.collections)

    /**
     * The last three constants are the view types passed to `showFullScreenNcv`.
     */
    companion object {
        private const val PAGE_SIZE = 20
        private const val NO_NETWORK = 0
        private const val ERROR = 1
        private const val EMPTY = 2
    }
}
