/*
 * Presents a paged list of location videos with a header row and drives loading, error and retry
 * overlays from the callbacks of a LocationVideosViewModel. Construction registers this object as
 * the repository's listener and then requests the first page. After that, each fetch reports
 * start, success or failure back here. Scrolling near the end asks for the next page, and the
 * fetchFailed and loadingMore flags gate those requests. Adapter clicks and video playback events
 * are passed on to the optional EditorialReviewListener, with a restaurant id, adapter position or
 * media source added where needed.
 */
package com.application.zomato.newRestaurant.editorialReview.presenter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.application.zomato.newRestaurant.editorialReview.adapter.EditorialHeaderFooterAdapter
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.application.zomato.newRestaurant.editorialReview.model.data.HeaderData
import com.application.zomato.newRestaurant.editorialReview.model.data.VideoSnippetData
import com.application.zomato.newRestaurant.editorialReview.model.viewmodel.LocationVideosViewModel
import com.application.zomato.tabbed.model.TriggerInfo
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.VideoFrameCache
import com.library.zomato.ordering.video.VideoTrackingInterface
import com.library.zomato.ordering.video.VideoUtils
import com.library.zomato.ordering.video.toro.CacheManager
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.library.zomato.ordering.video.toro.widget.Container
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel
import com.zomato.ui.android.text.items.TextItem
import com.zomato.ui.android.text.viewmodels.TextViewModel

class EditorialReviewListFragment2(
    val repository: LocationVideosViewModel,
    private val listener: EditorialReviewListener?,
    private val pageInfo: TriggerInfo?
) : AbstractRecyclerViewModel<EditorialHeaderFooterAdapter>(),
    EditorialHeaderFooterAdapter.EditorialCallbacks, LocationVideosViewModel.LocationVideosListener {
    /**
     * Set on a failed fetch and cleared when a fetch starts. While it is true, the scroll listener
     * requests no further pages, so a failing page is not retried on every scroll.
     */
    var fetchFailed = false
        private set
    /**
     * Set when scrolling requests a page and cleared on success or failure, so only one page
     * request is in flight at a time.
     */
    var loadingMore = false
    /**
     * Ensures the trailing TextItem is appended only once after the repository reports there is
     * nothing more to load.
     */
    var loaderShown = false
    /**
     * setupRecyclerView can run more than once. This guard keeps ReviewItemDecoration from being
     * added twice, which would double every offset.
     */
    private var decorationAdded = false

    /**
     * The listener is assigned before provideData, so the callbacks from the first fetch reach
     * this instance.
     */
    init {
        repository.listener = this
        repository.provideData()
    }

    override fun createAdapter(): EditorialHeaderFooterAdapter {
        return createReviewAdapter()
    }

    protected fun createReviewAdapter(): EditorialHeaderFooterAdapter {
        return EditorialHeaderFooterAdapter(this)
    }

    /*
    Location videos listener
    */
    override fun onDataFetchedFromCache() {
        // Keeps the interface's default behaviour for cache hits.
        super<LocationVideosViewModel.LocationVideosListener>.onDataFetchedFromCache()
    }

    /**
     * Takes no action on this callback.
     */
    override fun onDataFetchedFromNetwork() {
    }

    override fun onFullScreenClicked(videoData: VideoSnippetData, playbackInfo: PlaybackInfo) {
        openFullScreen(videoData, playbackInfo)
    }

    override fun trackPause(
        videoData: VideoSnippetData,
        position: Long,
        duration: Long,
        playerIsMute: Boolean,
        fromShowcase: Boolean
    ) {
        trackPauseEvent(
            videoData,
            position,
            duration,
            playerIsMute,
            fromShowcase
        )
    }

    override fun trackPlay(
        videoData: VideoSnippetData,
        position: Long,
        duration: Long,
        playerIsMute: Boolean,
        autoPlay: Boolean
    ) {
        trackPlayEvent(videoData, position, duration, playerIsMute, autoPlay)
    }

    /*
    Video callbacks
     */

    fun openFullScreen(videoData: VideoSnippetData, playbackInfo: PlaybackInfo) {
        listener?.onFullScreenRequested(videoData, playbackInfo)
    }

    /**
     * trackPlay passes its autoPlay flag in the fromShowcase slot, and it goes unchanged to the
     * listener's last argument.
     */
    fun trackPlayEvent(
        videoData: VideoSnippetData,
        position: Long,
        duration: Long,
        playerIsMute: Boolean,
        fromShowcase: Boolean
    ) {
        // A missing restaurant is reported as id 0, so the tracking event is still sent.
        val id = videoData.restaurant?.id ?: 0
        listener?.trackPlay(
            id,
            videoData.mediaSource,
            position,
            duration,
            playerIsMute,
            fromShowcase
        )
    }

    fun trackPauseEvent(
        videoData: VideoSnippetData,
        position: Long,
        duration: Long,
        playerIsMute: Boolean,
        fromShowcase: Boolean
    ) {
        val id = videoData.restaurant?.id ?: 0
        listener?.trackPause(
            id,
            videoData.mediaSource,
            position,
            duration,
            playerIsMute,
            fromShowcase
        )
    }

    override fun setupRecyclerView(recyclerView: RecyclerView?) {
        super.setupRecyclerView(recyclerView)
        if (!decorationAdded) {
            recyclerView?.addItemDecoration(ReviewItemDecoration())
            decorationAdded = true
        }

        // Player selection and caching are set only when the list is a video Container; a plain
        // RecyclerView gets just the decoration.
        if (recyclerView is Container) {
            recyclerView.setPlayerSelector(VideoUtils.UNPAUSED_VIDEO_PLAYER_SELECTOR)
            recyclerView.setCacheManager(CacheManager.DEFAULT)
        }
    }

    override fun getScrollListenerForLoadMore(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Assumes the layout manager is a LinearLayoutManager; any other type makes this
                // cast throw.
                val linearLayoutManager = recyclerView?.layoutManager as LinearLayoutManager
                val totalItemCount = linearLayoutManager.itemCount
                val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

                // Loads when the last visible position is within 3 of the end. Example: with 20
                // items and last visible position 17, 20 <= 20 starts a page; at position 16, 20
                // <= 19 does not.
                if (!fetchFailed && !loadingMore && totalItemCount <= (lastVisibleItem + 3) && repository.canLoadMore()) {
                    loadingMore = true
                    // Posting runs provideData after the current scroll callback returns, so the
                    // adapter changes it causes happen outside the scroll pass.
                    recyclerView?.post {
                        DebugLogger.info("user_page", "load more called")
                        repository.provideData()
                    }
                } else if (!repository.canLoadMore()) {
                    if (!loaderShown) {
                        val adapter = adapter as EditorialHeaderFooterAdapter
                        adapter.addData(adapter.itemCount, TextItem())
                        loaderShown = true
                    }
                }
            }
        }
    }

    /**
     * Clears both overlays and the in-flight flag, then appends the page. The header is added only
     * on the first page.
     */
    override fun onVideosFetched(newData: List<VideoSnippetData>) {
        hideFullScreenOverlay()
        hideRvOverlay()
        loadingMore = false

        // Drops cached frames for the incoming media sources; entries with a null source are
        // skipped.
        VideoFrameCache.getInstance().remove(newData.map { it.mediaSource }.filterNotNull())

        val adapter = adapter as EditorialHeaderFooterAdapter
        // An empty adapter marks the first delivery. The header goes to index 0, so the videos
        // start at position 1, and the page-loaded event is logged once.
        if (adapter.itemCount == 0) {
            adapter.addData(0, HeaderData(repository.imageUrl_, repository.headingSubtext_))
            logPageLoaded()
        }
        adapter.addDataList(newData)

        listener?.onDataDelivered()
    }

    /**
     * Shows a full-screen loader when nothing is on screen yet, otherwise a loader inside the
     * list. Clearing fetchFailed lets scroll paging resume.
     */
    override fun onDataFetchStarted() {
        if (repository.isVideosEmpty) {
            showFullScreenLoader()
        } else {
            showRvLoader()
        }
        fetchFailed = false
    }

    override fun onDataFetchFailed() {
        hideFullScreenOverlay()
        hideRvOverlay()
        fetchFailed = true
        loadingMore = false

        // A null listener counts as not retryable, and the no-content view receives 1 or 0
        // accordingly.
        val retryable = listener?.isRetryable() == true
        // With no videos loaded, the failure takes the whole screen and is logged. Otherwise the
        // error shows inside the list and the loaded items stay visible.
        if (repository.isVideosEmpty) {
            showFullScreenNcv(if (retryable) 1 else 0)
            logPageLoadFailed()
        } else {
            showRvNcv(if (retryable) 1 else 0)
        }
    }

    override fun onReviewSelected(data: VideoSnippetData) {
        // Clicks are ignored when the restaurant is missing or its id is 0, the same value the
        // tracking methods substitute for a missing restaurant.
        val id = data.restaurant?.id ?: return

        if (id != 0) {
            listener?.onVideoCardClicked(
                "LocationVideoPageVideoCardClicked",
                id.toString(),
                data.mediaSource
            )
            listener?.onRestaurantClicked(data.editorialReview, id)
        }
    }

    /**
     * Finds the adapter position of the video whose restaurant matches [data] and reports it
     * together with [playbackInfo].
     */
    fun openVideoFullScreenAt(data: VideoSnippetData?, playbackInfo: PlaybackInfo?) {
        if (data == null || playbackInfo == null) {
            return
        }
        if (data.restaurant == null) {
            return
        }

        // Counts every adapter item, header included, so the reported value is an adapter
        // position. With the header at 0, the first matching video is reported as 1. The return
        // inside the inline forEach exits the method at the first match; without a match nothing
        // is reported.
        var position = 0
        (adapter as EditorialHeaderFooterAdapter).items.forEach { item ->
            when (item) {
                is VideoSnippetData -> {
                    if (item.restaurant != null &&
                        item.restaurant?.id == data.restaurant?.id
                    ) {
                        listener?.onFullScreenAt(position, playbackInfo)
                        return
                    }
                }
            }
            ++position
        }
    }

    override fun onRestaurantSelected(position: Int) {
        listener?.onPositionChanged(position)
    }

    /*
    Footer callbacks
     */

    override fun onShare(shareText: String) {
        listener?.onShare(shareText)
    }

    override fun onWishlistToggled() {
        listener?.onRetryRequested()
    }

    override fun onLinkClick(linkText: String?) {
        listener?.onLinkClick(linkText)
    }

    /**
     * Picks the same loader that onDataFetchStarted would choose, then asks the repository to
     * fetch again.
     */
    override fun onRetryClicked(data: NitroOverlayData?) {
        if (repository.isVideosEmpty) {
            showFullScreenLoader()
        } else {
            showRvLoader()
        }
        repository.provideData()
    }

    /**
     * Releases the repository before the base class tears down.
     */
    override fun onDestroy() {
        repository.onDestroy()
        super.onDestroy()
    }

    /**
     * Without pageInfo, no event is sent. The trigger value is sent as its string form.
     */
    private fun logPageLoaded() {
        val info = pageInfo ?: return
        JumboManager.trackScreenEvent(
            "videos_page_loaded",
            info.triggerPage,
            info.triggerIdentifier,
            info.triggerValue.toString(),
            "passive"
        )
    }

    private fun logPageLoadFailed() {
        val info = pageInfo ?: return
        JumboManager.trackScreenEvent(
            "videos_page_load_failed", info.triggerPage,
            info.triggerIdentifier,
            info.triggerValue.toString(),
            "passive"
        )
    }

    /**
     * Callbacks the host supplies. It also receives the video tracking calls and link clicks
     * forwarded from the list.
     */
    interface EditorialReviewListener : VideoTrackingInterface, TextViewModel.LinkListener {
        fun isRetryable(): Boolean
        fun onRestaurantClicked(editorialReview: EditorialReview?, resId: Int)
        fun onVideoCardClicked(eventSource: String, resId: String, videoUrl: String?)
        fun onFullScreenRequested(videoData: VideoSnippetData, playbackInfo: PlaybackInfo)
        fun onPositionChanged(position: Int)
        fun onFullScreenAt(position: Int, playbackInfo: PlaybackInfo)
        fun onRetryRequested()
        fun onShare(text: String)
        fun onDataDelivered()
    }

    companion object
}
