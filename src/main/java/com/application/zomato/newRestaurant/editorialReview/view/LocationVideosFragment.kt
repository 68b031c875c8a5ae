/*
 * Shows a list of location videos in a RecyclerView whose binding is driven by an
 * EditorialReviewListFragment2 presenter built around a LocationVideosViewModel, and answers that
 * presenter's listener callbacks. Optional TriggerInfo passed to newInstance travels through the
 * fragment arguments and reaches the presenter when it is created. Full-screen playback is a round
 * trip through FullScreenVideoActivity with request code 10, and the returned video data and
 * playback info go back to the presenter through openVideoFullScreenAt. The other callbacks send
 * Jumbo tracking events or start the share, web view, restaurant or editorial review screens.
 */
package com.application.zomato.newRestaurant.editorialReview.view

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.activities.ZomatoActivity
import com.application.zomato.databinding.SimpleRvBinding
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.application.zomato.newRestaurant.editorialReview.model.data.LocationVideoTrackingModel
import com.application.zomato.newRestaurant.editorialReview.model.data.VideoSnippetData
import com.application.zomato.newRestaurant.editorialReview.model.viewmodel.LocationVideosViewModel
import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialReviewListFragment2
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.tabbed.TabbedPageListener
import com.application.zomato.tabbed.model.PageType
import com.application.zomato.tabbed.model.TriggerInfo
import com.library.zomato.ordering.video.toro.ToroPlayer
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.library.zomato.ordering.video.view.FullScreenVideoActivity
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.mvvm.viewmodel.fragment.BasePresenterFragment

class LocationVideosFragment : BasePresenterFragment<EditorialReviewListFragment2>(),
    EditorialReviewListFragment2.EditorialReviewListener {


    /**
     * Stays null until onViewInflated binds the view, and every use goes through safe calls, so a
     * callback that arrives before binding does nothing.
     */
    private var binding: SimpleRvBinding? = null

    companion object {
        /**
         * Arguments are set only when info is non-null; otherwise createPresenter reads null from
         * the missing bundle.
         */
        fun newInstance(info: TriggerInfo?): LocationVideosFragment {
            return LocationVideosFragment().apply {
                info?.let {
                    arguments = Bundle().apply {
                        putParcelable("TRACKING_DATA_BUNDLE_KEY", it)
                    }
                }
            }
        }
    }

    /**
     * Reads the tracking info under the same key newInstance writes; a fragment built with the
     * plain constructor, as in LocationVideosActivity, hands the presenter null.
     */
    override fun createPresenter(savedState: BaseViewModel.SavedState?): EditorialReviewListFragment2 {
        return LocationVideosViewModel().let {
            EditorialReviewListFragment2(it, this, arguments?.getParcelable<TriggerInfo>("TRACKING_DATA_BUNDLE_KEY"))
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_video_recycler_view
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        // Binding happens after super so the inflated view is ready, and the presenter becomes the
        // layout's view model.
        binding = DataBindingUtil.bind<SimpleRvBinding>(view)
        binding?.setViewModel(getPresenter())
    }

    /**
     * Hands the snippet, its restaurant id (possibly null) and the current playback info to the
     * full-screen screen, then logs the request.
     */
    override fun onFullScreenRequested(videoSnippetData: VideoSnippetData, playbackInfo: PlaybackInfo) {
        // Request code 10 is matched again in onActivityResult
        FullScreenVideoActivity.start(
            this, videoSnippetData.restaurant?.id, videoSnippetData, playbackInfo,
            LocationVideoTrackingModel(), 10
        )
        // variable1 is the restaurant id as text, or an empty string when the snippet has no
        // restaurant or id; variable3 is always "seeall".
        JumboEvent.builder()
            .setEventName("EditorialReviewVideoFullscreen")
            .setVariable1("" + (videoSnippetData.restaurant?.id?.toString() ?: ""))
            .setVariable2(videoSnippetData.mediaSource)
            .setVariable3("seeall")
            .send()
    }

    override fun shouldShowAerobarInFragment(): Boolean {
        return false
    }

    /**
     * Acts only when a laid-out view holder at that position is a ToroPlayer. It stores the
     * playback info under the holder's player order, marks the item changed, then re-initializes
     * the player with the same info. A position that is not laid out yields no holder, and nothing
     * happens.
     */
    override fun onFullScreenAt(position: Int, playbackInfo: PlaybackInfo) {
        DebugLogger.info("play_test", "update called ")
        val viewHolder = binding?.videoContainer?.findViewHolderForAdapterPosition(position)
        if (viewHolder is ToroPlayer) {
            //Update playback info in adapter dataSet
            binding?.videoContainer?.updatePlaybackInfo(viewHolder.playerOrder, playbackInfo)
            binding?.videoContainer?.adapter?.notifyItemChanged(viewHolder.adapterPosition)
            (viewHolder as ToroPlayer).initialize(binding?.videoContainer!!, playbackInfo)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Forwards page visibility to the video container as VISIBLE or GONE; before binding this
        // is a no-op.
        binding?.videoContainer?.onWindowVisibilityChanged(if (isVisibleToUser) View.VISIBLE else View.GONE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // All three conditions must hold. A cancelled result, another request code or a
            // missing intent falls through to super. A wrong-typed "videoData" extra becomes null
            // through the safe cast and is still passed on.
            requestCode == 10 && resultCode == Activity.RESULT_OK && data != null -> {
                val videoData = data.getSerializableExtra("videoData") as? VideoSnippetData
                val playbackInfo = data.getParcelableExtra<PlaybackInfo>("playbackInfo")
                (getPresenter() as? EditorialReviewListFragment2)?.openVideoFullScreenAt(videoData, playbackInfo)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun isRetryable(): Boolean {
        // A retry is offered only while a network connection is present.
        return NetworkUtils.isNetworkConnected(context)
    }

    override fun onRetryRequested() {
        // Retrying opens ZomatoActivity instead of reloading this list, and only while the
        // fragment is attached to an activity.
        activity?.let { startActivity(Intent(it, ZomatoActivity::class.java)) }
    }

    override fun onVideoCardClicked(eventName: String, variable1: String, variable2: String?) {
        JumboEvent.builder().setEventName(eventName).setVariable1(variable1).setVariable2(variable2).send()
    }

    override fun onShare(shareText: String) {
        // Returns without sharing when the attached activity is already finishing.
        if (activity != null && activity?.isFinishing!!) {
            return
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        // Sends plain text through a system chooser titled with the toast_share_longpress string.
        startActivity(Intent.createChooser(shareIntent, ResourceUtils.getString(R.string.toast_share_longpress)))

    }

    override fun onLinkClick(url: String?) {

        // Nothing opens when the url or the context is null; the web page gets the
        // advertising-policy string as its title.
        url?.let {
            context?.let {
                startActivity(
                    WebViewActivity.newIntent(
                        it,
                        url,
                        ResourceUtils.getString(R.string.app_advertising_policy)
                    )
                )

            }
        }
    }

    /**
     * Opens the restaurant screen with the id under the "res_id" extra, and only when a context is
     * available.
     */
    override fun onPositionChanged(restaurantId: Int) {
        context?.let { ctx ->
            val intent = Intent(ctx, TabbedRestaurantActivity::class.java)
            intent.putExtra("res_id", restaurantId)
            startActivity(intent)
        }
    }

    override fun onDataDelivered() {
        // Tells a parent TabbedPageListener, if there is one, that the editorial videos page now
        // has its data.
        getFromParent(TabbedPageListener::class.java)?.onPageChanged(PageType.PAGE_EDITORIAL_VIDEOS)
    }


    override fun onRestaurantClicked(data: EditorialReview?, position: Int) {
        // Opens the editorial review screen for the clicked review at its list position.
        EditorialReviewActivity.start(activity, data, position, false)
    }

    /**
     * The "seeall" suffix separates this list's pause and play events from other editorial video
     * lists.
     */
    override fun getVideoPauseTrackingEname(): String {
        return "EditorialReviewVideoPauseListseeall"
    }

    override fun getVideoPlayTrackingEname(): String {
        return "EditorialReviewVideoPlayListseeall"
    }

    /**
     * The qualified super call selects EditorialReviewListener's default body for this interface
     * method.
     */
    override fun trackPlay(adapterPosition: Int, url: String, videoID: Long, restaurantId: Long, isAutoPlay: Boolean, advance: Boolean) {
        super<EditorialReviewListFragment2.EditorialReviewListener>.trackPlay(adapterPosition, url, videoID, restaurantId, isAutoPlay, advance)
    }

    override fun trackPause(adapterPosition: Int, url: String, videoID: Long, restaurantId: Long, isAutoPlay: Boolean, advance: Boolean) {
        super<EditorialReviewListFragment2.EditorialReviewListener>.trackPause(adapterPosition, url, videoID, restaurantId, isAutoPlay, advance)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
