/*
 * Hosts the gold plan page: a presenter-driven fragment whose RecyclerView list of plans and
 * videos is bound through the view binding, while an anonymous listener turns presenter callbacks
 * into Android actions such as web views, deeplinks, the buy activity, full-screen video and
 * dialogs. The binding exists only after onViewInflated, so every view access goes through
 * null-safe calls. A local broadcast receiver sets a refresh flag that onResume consumes to reload
 * plan data once. The location observer and receiver registered in onViewInflated are removed
 * again in onDestroy.
 */
package com.application.zomato.red.planpage.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.databinding.PlanPageBinding
import com.application.zomato.newRestaurant.editorialReview.model.data.ListVideoData
import com.application.zomato.red.MembershipPresenter
import com.application.zomato.red.RedWebView
import com.application.zomato.red.banner.BannerLoadListener
import com.application.zomato.red.banner.RedBannerLoader
import com.application.zomato.red.deeplink.LinkData
import com.application.zomato.red.nitro.cart.BuyGoldMembershipActivity
import com.application.zomato.red.planpage.model.data.GoldActivationData
import com.application.zomato.red.planpage.presenter.GoldPlanPagePresenter
import com.application.zomato.red.screens.search.contract.SearchItem
import com.application.zomato.search.nitrosearchsuggestions.fragment.TextSelectionListener
import com.application.zomato.tabbed.home.HomeContextAction
import com.application.zomato.tabbed.model.TriggerInfo
import com.library.zomato.ordering.location.ZomatoLocationFetcher
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.toro.ToroPlayer
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.library.zomato.ordering.video.view.FullScreenVideoActivity
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.resources.KeyboardHelper
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.baseClasses.TopLevelNavigable
import com.zomato.ui.android.dialog.DialogBuilder
import com.zomato.ui.android.dialog.DialogHelper
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.mvvm.viewmodel.fragment.BasePresenterFragment
import com.zomato.ui.android.sticky.StickyHeaderDecoration

/**
 * Acts as the view for both plan presenters and as the sign-up listener for the bottom sheet it
 * shows, and can scroll itself back to the top when asked to go to top level.
 */
class GoldPlanPageFragment : BasePresenterFragment<GoldPlanPagePresenter>(), PlanPagePresenter.PlanPageView, PlaceholderFragment.SignupListener,
    TopLevelNavigable {

    /**
     * At most one dual-button dialog is tracked; showDualButtonDialog dismisses the previous one
     * before storing a new one.
     */
    private var dialog: DualButtonDialog? = null
    private var membershipPresenter: MembershipPresenter? = null
    /**
     * Set by unlockReceiver and cleared in onResume, so each unlock triggers a single reload.
     */
    private var needsRefresh = false
    private var binding: PlanPageBinding? = null
    /**
     * One shared instance; it detaches itself after its first scroll, so it has to be re-added for
     * each plan selection change.
     */
    private val scrollListener: RecyclerView.OnScrollListener = ScrollListener()
    private val goldUnlockedFilter = IntentFilter("com.application.zomato.GOLD_UNLOCKED")

    /**
     * Each call builds a new callback object; it is created once, when the presenter is created.
     */
    private fun createListener(): GoldPlanPagePresenter.PlanPageView =
        object : GoldPlanPagePresenter.PlanPageView {
            override fun playVideo(videoData: VideoDataInterface, playbackInfo: PlaybackInfo) {
                // Request code 111 is what onActivityResult matches to take the playback position
                // back.
                FullScreenVideoActivity.start(this@GoldPlanPageFragment, -1, videoData, playbackInfo, null, 111)
            }

            override fun isLoggedIn(): Boolean =
                AppUtils.isLoggedIn()

            // Looks up the holder at the given adapter position and stops quietly if it is not
            // laid out or is not a ToroPlayer; otherwise it stores the playback info under the
            // player's order, redraws that row and then starts the player from that info.
            override fun onVideoRequested(playerOrder: Int, playbackInfo: PlaybackInfo) {
                DebugLogger.info("play_test", "update called ")

                binding?.videoContainer?.let { rv ->
                    val videoPlayer = rv.findViewHolderForAdapterPosition(playerOrder) as? ToroPlayer
                        ?: return
                    rv.updatePlaybackInfo(videoPlayer.playerOrder, playbackInfo)
                    (videoPlayer as? RecyclerView.ViewHolder)?.let {
                        it.adapterPosition.let { position -> rv.adapter?.notifyItemChanged(position) }
                    }
                    videoPlayer.initialize(rv, playbackInfo)
                }
            }

            override fun onPlanSelectionChanged() {
                // The scroll listener is attached only after 700 ms, so the next scroll after that
                // delay hides the keyboard and clears focus once.
                binding?.videoContainer?.postDelayed({
                    binding?.videoContainer?.addOnScrollListener(scrollListener)
                }, 700)
            }

            override fun openUrl(url: String) {
                val ctx = context
                // Only opens the web view when the context is an Activity; otherwise the URL is
                // ignored.
                if (ctx is Activity) {
                    ctx.let {
                        val linkData = LinkData(url)
                        startActivity(RedWebView.createIntent(it, linkData))
                    }
                }
            }

            override fun openDeeplink(deeplink: String) {
                val ctx = context
                if (ctx != null) {
                    com.zomato.zdatakit.utils.AppUtils.openUrl(ctx, deeplink)
                }
            }

            override fun showDialog(showcaseViewObject: DialogBuilder) {
                // The banner loads asynchronously; the dialog appears when the bitmap callback
                // fires, with or without an image.
                RedBannerLoader.loadBanner(context, object : BannerLoadListener {
                    override fun onBitmapReady(bitmap: Bitmap?) {
                        showShowcaseDialog(bitmap, showcaseViewObject)
                    }
                })
            }

            override fun onLinkClick(heading: String?) {

            }

            override fun onActivatePlan(loginModel: GoldActivationData) {
                val ctx = context
                // Activation happens only when the hosting context implements HomeContextAction;
                // otherwise the request is dropped.
                if (ctx is HomeContextAction) {
                    ctx.withContext { PlanPagePresenter(it, loginModel) }
                }
            }

            override fun onSignUpComplete() {
                (childFragmentManager.findFragmentByTag("GoldSignupBottomSheet") as? PlaceholderFragment).let {
                    it?.dismiss()
                }
            }

            override fun onSearchItemClicked(data: SearchItem) {
                PlaceholderFragment.newInstance(data).show(childFragmentManager, "GoldSignupBottomSheet")
            }

            override fun showDualButtonDialog(dualButtonData: DualButtonDialog.DualButtonData, onPositiveButtonClick: (DualButtonDialog.DualButtonData) -> Unit) {
                // Both buttons dismiss the dialog and clear the field; the positive button then
                // forwards the data the dialog returns, or the original data if it returns null.
                dialog?.dismiss()
                context?.let {
                    setDialog(DualButtonDialog(it, dualButtonData, {
                        dialog?.dismiss()
                        setDialog(null)
                        onPositiveButtonClick(it ?: dualButtonData)
                    }, {
                        dialog?.dismiss()
                        setDialog(null)
                    }))
                    dialog?.show()
                }
            }

            override fun onCheckoutRequested() {
                notifyParentOfPage()
            }

            override fun openPlanUrl(deeplink: String) {
                context?.let {
                    com.zomato.zdatakit.utils.AppUtils.openUrl(it, deeplink)
                }
            }

            override fun trackVideoPlayed(url: String, timeLeft: Long, totalTime: Long, isAutoplay: Boolean, isPercentage: Boolean) {

            }

            override fun trackVideoPaused(url: String, timeLeft: Long, totalTime: Long, isManualClose: Boolean, isPercentage: Boolean) {
            }

            override fun onPlanSelected(membershipId: Int, amount: Double) {
                this@GoldPlanPageFragment.startBuyMembership(membershipId, amount)
            }
        }

    /**
     * Passes the plan as extras plan_id and plan_amount, for example 12 and 499.0; nothing starts
     * while the fragment is detached.
     */
    private fun startBuyMembership(membershipId: Int, amount: Double) {
        context?.let {
            val intent = Intent(it, BuyGoldMembershipActivity::class.java)
            val bundle = Bundle().apply {
                putInt("plan_id", membershipId)
                putDouble("plan_amount", amount)
            }
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * A null bitmap gives a dialog without an image; closing it notifies the parent, as checkout
     * does.
     */
    private fun showShowcaseDialog(b: Bitmap?, c: DialogBuilder) {
        context?.let {
            val dialog = DialogHelper.createDialog(it, if (b != null) BitmapDrawable(ResourceUtils.getResources(), b) else null, c)
            dialog.setOnDismissListener { notifyParentOfPage() }
            dialog.show()
        }
    }

    /**
     * Returns true after starting a smooth scroll when the list is not at the top (first visible
     * item 3 scrolls to 0); returns false when it is already at 0 or has no layout manager, so the
     * caller can handle the request instead.
     */
    override fun goToTopLevel(): Boolean {
        if (binding?.videoContainer?.layoutManager != null) {
            val manager = binding?.videoContainer?.layoutManager as LinearLayoutManager
            if (manager.findFirstVisibleItemPosition() != 0) {
                binding?.videoContainer?.smoothScrollToPosition(0)
                return true
            }
        }
        return false
    }

    override fun createPresenter(savedState: BaseViewModel.SavedState?): GoldPlanPagePresenter =
        createGoldPresenter(savedState)

    fun setDialog(dialog: DualButtonDialog?) {
        this.dialog = dialog
    }

    fun getDialog(): DualButtonDialog? {
        return this.dialog
    }

    /**
     * Builds the presenter from the fragment arguments and a fresh callback object.
     */
    protected fun createGoldPresenter(saveState: BaseViewModel.SavedState?): GoldPlanPagePresenter =
        GoldPlanPagePresenter(arguments, createListener())

    /**
     * Undoes the registrations made in onViewInflated before the base class tears down.
     */
    override fun onDestroy() {
        membershipPresenter?.release()
        getPresenter()?.let {
            getFromParent(ZomatoLocationFetcher::class.java)?.removeZomatoLocationObserver(it)
        }
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(unlockReceiver)
        }
        super.onDestroy()
    }

    /**
     * Reloads plan data at most once per unlock broadcast, after the page is visible again.
     */
    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
            getPresenter()?.reloadPlanData()
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.gold_plan_fragment

    /**
     * Binds the presenter as view model, pins the sticky header to the list, then registers the
     * presenter for location updates and the fragment for unlock broadcasts.
     */
    override fun onViewInflated(view: View, savedState: Bundle?) {
        super.onViewInflated(view, savedState)
        binding = getViewBinding<PlanPageBinding>()
        binding?.viewModel = getPresenter()
        binding?.videoContainer?.addItemDecoration(StickyHeaderDecoration(binding?.stickyHeader, 1007, false))
        getPresenter()?.let {
            getFromParent(ZomatoLocationFetcher::class.java)?.addZomatoLocationObserver(it)
        }
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(unlockReceiver, goldUnlockedFilter)
        }
    }

    fun getScrollListener(): RecyclerView.OnScrollListener {
        return scrollListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Loading state is owned by the view model; both methods only delegate to it.
     */
    override fun showLoading() {
        binding?.viewModel?.onRefreshTapped()
    }

    override fun hideLoading() {
        binding?.viewModel?.hideLoaderIfAttached()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the full-screen player: hand the video and its position back to the list
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
            // A result that is not a ListVideoData yields null, and the presenter receives the
            // nullable pair as is.
            val videoData = data.getSerializableExtra("videoData") as? ListVideoData
            val playbackInfo = data.getParcelableExtra<PlaybackInfo>("playbackInfo")
            getPresenter()?.onVideoPlaybackRequested(videoData, playbackInfo)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDialogDismissed() {
        notifyParentOfPage()
    }

    /**
     * Forwards the bottom-sheet contact details to the view model for submission.
     */
    override fun submitSignup(email: String, phone: String, reason: Int) {
        binding?.viewModel?.submitContactInfo(email, phone, reason)
    }

    /**
     * Tells a parent that implements TextSelectionListener which page this is; does nothing if no
     * parent implements it.
     */
    private fun notifyParentOfPage() {
        (getFromParent(TextSelectionListener::class.java))?.onTextSelected(TAG)
    }

    // Plan data is reloaded on the next resume once gold has been unlocked
    private val unlockReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            this@GoldPlanPageFragment.needsRefresh = true
        }
    }

    /**
     * Runs once per attachment: on the first scroll it hides the keyboard, clears focus in an
     * Activity context, then removes itself.
     */
    private class ScrollListener() : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            (recyclerView?.context as? Activity).let {
                it?.let {
                    KeyboardHelper.hideKeyboard(it)
                    it.currentFocus?.clearFocus()
                }
                // Removal happens even when the context is not an Activity, so the listener never
                // fires twice in a row.
                recyclerView?.removeOnScrollListener(this)
            }
        }
    }

    companion object {

        val TAG = "GoldPlanPageFragment"

        /**
         * When a bundle is supplied, the tracking data is written into that same bundle; otherwise
         * a new bundle holds it, and either one becomes the fragment arguments.
         */
        fun newInstance(arguments: Bundle? = null, trackingData: TriggerInfo? = null): GoldPlanPageFragment {
            return (arguments?.apply {
                this.putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData)
            } ?: Bundle().apply {
                this.putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData)
            }).let {
                GoldPlanPageFragment().apply {
                    this.arguments = it
                }
            }
        }

        private const val URL_KEY = "url"
        private const val TITLE_KEY = "title"
        private const val ID_KEY = "id"
        private const val SOURCE_KEY = "source"
    }
}
