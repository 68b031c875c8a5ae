/*
 * Shows an editorial review screen. It builds an EditorialReviewViewModel from the intent extras
 * and wraps it in an EditorialReviewListFragment, which serves as the screen's view model and
 * calls back into this activity through EditorialReviewInteraction. The activity turns those
 * callbacks into UI effects (toolbar, header offset and alpha, dialogs, toasts, slide animations),
 * into navigation (gallery, web view, deeplinks, restaurant page, booking, full-screen video) and
 * into tracking events. Full-screen video is started with request code 10, and onActivityResult
 * hands the returned video and playback state back to the fragment's playVideo. The Launcher
 * companion packs res_id, editorial_review and FROM_RESTAURANT_PAGE into the intent, and these
 * reach the view model as the whole extras bundle.
 */
package com.application.zomato.newRestaurant.editorialReview.view

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.databinding.EditorialReviewBinding
import com.application.zomato.gallery.ZGallery
import com.application.zomato.newRestaurant.editorialReview.model.AcceptRejectItem
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialFullScreenVideoTrackingModel
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.application.zomato.newRestaurant.editorialReview.model.data.MerchantSection
import com.application.zomato.newRestaurant.editorialReview.model.viewmodel.EditorialReviewViewModel
import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialReviewListFragment
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.library.zomato.ordering.video.VideoData
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.VideoFrameCache
import com.library.zomato.ordering.video.VideoUtils
import com.library.zomato.ordering.video.toro.ToroPlayer
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.library.zomato.ordering.video.view.FullScreenVideoActivity
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.android.book.session.BookingSession
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.dialog.CustomDialog
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity
import com.zomato.ui.android.mvvm.viewmodel.list.ContainerInfoProvider
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.restaurantModals.Photo
import com.zomato.zdatakit.restaurantModals.Restaurant2
import com.zomato.zdatakit.utils.AppUtils
import java.util.ArrayList

class EditorialReviewActivity : ViewModelActivity(), EditorialReviewListFragment.EditorialReviewInteraction {

    /**
     * Read once when the activity is constructed. The same value sizes the dummy status bar and is
     * returned as bottomBarHeight, so both always agree.
     */
    private val statusBarHeight = ViewUtils.getStatusBarHeight()
    /**
     * Casts viewDataBinding again on every access. The cast holds because inflateBinding is what
     * creates the binding.
     */
    private val binding: EditorialReviewBinding
        get() = viewDataBinding as EditorialReviewBinding
    /**
     * Null until createEditorialViewModel runs. Until then, tracking calls built from
     * reviewData?.resId.toString() send the text "null".
     */
    private var reviewData: EditorialReviewViewModel? = null

    /**
     * Delegates to inflateBinding, which also sets the activity's content view to
     * activity_editorial_review.
     */
    override fun createBindingClass() = inflateBinding()

    override fun createViewModel(savedInstanceState: Bundle?): BaseViewModel = createEditorialViewModel(savedInstanceState)

    /**
     * Reports a network error whenever NetworkUtils finds no connection.
     */
    override fun isNetworkError() = !NetworkUtils.isNetworkConnected(this)

    override val topBarHeight: Int
        get() = ResourceUtils.getDimensionSize(R.dimen.actionbar_primary_height)

    /**
     * The cast matches createEditorialViewModel, which always returns an
     * EditorialReviewListFragment.
     */
    override fun setViewModelToBinding() {
        binding.setViewModel(viewModel as EditorialReviewListFragment)
    }

    protected fun inflateBinding(): EditorialReviewBinding = DataBindingUtil.setContentView(this, R.layout.activity_editorial_review)

    /**
     * Has a side effect: it stores reviewData, which the tracking methods read later. The fragment
     * gets this activity as its interaction, so its callbacks land in the overrides below. When
     * the intent has no extras, the view model receives null.
     */
    protected fun createEditorialViewModel(savedInstanceState: Bundle?): EditorialReviewListFragment {
        reviewData = EditorialReviewViewModel(intent?.extras)
        return EditorialReviewListFragment(reviewData as EditorialReviewViewModel, this)
    }

    @CallSuper
    override protected fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Toolbar setup runs before the page-load event. Both run after super.onCreate, and
        // reviewData is set only once createEditorialViewModel has run.
        setupToolbar()

        logPageLoad()
    }

    override fun onBackPressed() {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("EditorialReviewBackButtonPress")
                .setVariable1(reviewData?.resId.toString()).build())
        // The back-press event is sent before super, because super may finish the activity.
        super.onBackPressed()
    }

    private fun logPageLoad() {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("EditorialReviewPageLoad")
                .setVariable1(reviewData?.resId.toString()).build())
    }

    /**
     * Status bar setup must come first, so the dummy status bar is sized before the toolbar is
     * laid over it. The toolbar starts with an empty title and a fully transparent background,
     * white text and icons, and no click handling.
     */
    private fun setupToolbar() {
        setupStatusBar()
        setUpNewActionBarFromXml(binding.toolbar, "", true, 0)
        getCurrentToolBar()?.apply {
            setCustomBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
            setLeftIconAlpha(1F)
            setSecondActionAlpha(1F)
            setFirstActionAlpha(1F)
            setBackgroundAlpha(0F)
            setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
            setToolbarTextColor(ResourceUtils.getColor(R.color.color_white))
            setToolbarIconsColor(ResourceUtils.getColor(R.color.color_white))
            setClickable(false)
        }
    }

    /** Setup the status bar color */
    protected fun setupStatusBar() {
        // The full-screen layout draws content under the status bar. The dummy view's height then
        // reserves that strip of space.
        ViewUtils.setFullScreenLayout(window)
        ViewUtils.setStatusBarColor(this, R.color.color_transparent)

        binding.dummyStatusBar.layoutParams.height = statusBarHeight
    }

    /**
     * Moves the header up by the offset. For example, offset 120 gives translationY -120. If there
     * is no header binding, nothing happens.
     */
    override fun setStickyOffset(offset: Int) {
        binding.headerBinding?.root?.translationY = -offset.toFloat()
    }

    /**
     * The fragment supplies the alpha, which is applied as-is to the header root. If there is no
     * header binding, nothing happens.
     */
    override fun setHeaderAlpha(alpha: Float) {
        binding.headerBinding?.root?.alpha = alpha
    }

    override fun setContentOffset(offset: Int) {
        // This uses the same sign rule as setStickyOffset, applied to the header image.
        binding.imageView.translationY = -offset.toFloat()
    }

    override val bottomBarHeight: Int
        get() = statusBarHeight

    /**
     * Anchors a tooltip to the toolbar with a zero delay. The boolean flags are passed through
     * unchanged to ViewUtils.showTooltip.
     */
    override fun showPopup(message: String, action: String) {
        ViewUtils.showTooltip(this, binding.toolbar,
                0L, message, action, false, false, false, true, null)
    }

    override fun showActionDialog(buttonType: AcceptRejectItem.ButtonType, dialogData: MerchantSection.DialogData) {
        // The dialog is shown with setCancelable(false), so it can be closed only through one of
        // its two buttons.
        CustomDialog.Builder(this).apply {
            setTitle(dialogData.title)
            setMessage(dialogData.description)
            setPositiveButtonText(dialogData.positiveButtonText)
            setNegativeButtonText(dialogData.negativeButtonText)
            setDialogClickListener(object : CustomDialog.ButtonClickListener {

                // onAcceptRejectResult runs only on the positive button. The negative button just
                // closes the dialog.
                override fun onPositiveButtonClicked(zCustomDialog: CustomDialog) {
                    (viewModel as EditorialReviewListFragment).onAcceptRejectResult(buttonType)
                    zCustomDialog.dismiss()
                }

                override fun onNegativeButtonClicked(zCustomDialog: CustomDialog) {
                    zCustomDialog.dismiss()
                }
            })
        }.show().setCancelable(false)
    }

    override fun shareText(text: String) {
        // Skips the share chooser while the activity is finishing, so no activity is started from
        // a closing screen.
        if (isFinishing) {
            return
        }

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(shareIntent, ResourceUtils.getString(R.string.toast_share_longpress)))
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Called once an accept or reject action is submitted, and simply closes the screen.
     */
    override fun submitAction() {
        finish()
    }

    /**
     * Tracks the click with the photo type and position, then opens ZGallery. total_photo_count is
     * always the size of the list passed in.
     */
    override fun openPhotoGallery(restaurantId: Int, position: Int, photos: ArrayList<Photo>, type: String) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
            .setEventName("EditorialReviewPhotoClick")
            .setVariable1(reviewData?.resId.toString())
            .setVariable2(type)
            .setVariable3(position.toString())
            .build())

        val intent = Intent(this, ZGallery::class.java)
        intent.putExtra("source", "restaurant_page")
        intent.putExtra("restaurant_id", restaurantId)
        intent.putExtra("photos", photos)
        intent.putExtra("position", position)
        intent.putExtra("total_photo_count", photos.size)
        startActivity(intent)
    }

    /**
     * start does nothing when activity is null. createIntent needs a non-null activity.
     */
    companion object Launcher {
        fun start(activity: Activity?, review: EditorialReview?, resId: Int, fromRestaurantPage: Boolean) {
            activity?.startActivity(createIntent(activity, review, resId, fromRestaurantPage))
        }

        fun createIntent(activity: Activity, review: EditorialReview?, resId: Int, fromRestaurantPage: Boolean) =
                Intent(activity, EditorialReviewActivity::class.java).apply {
                    putExtra("res_id", resId)
                    putExtra("editorial_review", review)
                    putExtra("FROM_RESTAURANT_PAGE", fromRestaurantPage)
                }
    }

    override fun playFullScreen(vdi: VideoDataInterface, playbackInfo: PlaybackInfo) {
        vdi ?: return
        // Request code 10 must match the check in onActivityResult, or the returned playback state
        // is ignored. The tracking event is sent after the launch.
        FullScreenVideoActivity.start(this, reviewData?.resId, vdi, playbackInfo,
                EditorialFullScreenVideoTrackingModel(), 10)
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("EditorialReviewVideoFullscreen")
                .setVariable1(reviewData?.resId.toString())
                .setVariable2(vdi.mediaSource)
                .build())
    }

    override fun trackPauseEvent(url: String, startTime: Long, endTime: Long, isInline: Boolean, isMute: Boolean) {
        // A res id of 0 is sent when reviewData is null. The same rule applies to trackPlayEvent.
        VideoUtils.track("EditorialReviewVideoPauseList", reviewData?.resId ?: 0,
                url, startTime, endTime, isInline, isMute)
    }

    /**
     * Only sends a tracking event. The res id comes from the caller, not from reviewData.
     */
    override fun shareEditorialReview(resid: String, deeplink: String) {
        JumboEvent.builder().setEventName("EditorialReviewShareButtonPress")
                .setVariable1(resid).setVariable2(deeplink).send()
    }

    override fun trackPlayEvent(url: String, startTime: Long, endTime: Long, isInline: Boolean, isMute: Boolean) {
        VideoUtils.track("EditorialReviewVideoPlayList", reviewData?.resId ?: 0,
                url, startTime, endTime, isInline, isMute)
    }

    override fun playVideoAt(position: Int, playbackInfo: PlaybackInfo) {
        DebugLogger.info("play_test", "update called ")
        // Finds the view holder at the adapter position. If that position is not bound, or its
        // holder is not a ToroPlayer, nothing is played.
        val holder = (viewDataBinding as EditorialReviewBinding?)?.videoContainer?.findViewHolderForAdapterPosition(position)
        (holder as? ToroPlayer)?.let {
            // Playback info is stored under the player's order first, then the item is redrawn and
            // the player is initialized with the same info.
            binding.videoContainer.updatePlaybackInfo(it.playerOrder, playbackInfo)
            binding.videoContainer.adapter?.notifyItemChanged((it as RecyclerView.ViewHolder).adapterPosition)
            it.initialize(binding.videoContainer, playbackInfo)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful result from the full-screen video started with request code
        // 10. Other results keep their default handling.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            val videoData = data.getSerializableExtra("videoData") as VideoData
            val playbackInfo = data.getParcelableExtra<PlaybackInfo>("playbackInfo")
            (viewModel as EditorialReviewListFragment).playVideo(videoData, playbackInfo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared VideoFrameCache singleton when this screen is destroyed.
        VideoFrameCache.getInstance().invalidate()
    }

    override fun openLink(url: String) {
        startActivity(WebViewActivity.newIntent(this, url))
    }

    override fun openDeeplink(deeplink: String) {
        AppUtils.openUrl(this, deeplink)
    }

    /**
     * Does not scroll anything itself. It makes linearLayout visible and slides it in from the
     * bottom.
     */
    override fun scrollToTop() {
        val slideInBottom = AnimationUtils.loadAnimation(applicationContext,
                R.anim.slide_in_bottom_fast)
        binding.linearLayout.let {
            it.visibility = View.VISIBLE
            it.startAnimation(slideInBottom)
        }
    }

    /**
     * Plays the slide-out animation on linearLayout and runs the callback only from
     * onAnimationEnd. The visibility stays VISIBLE, and the callback does not run if the animation
     * never ends.
     */
    override fun runAfterOverlay(onAnimationFinished: () -> Unit) {
        val slideInBottom = AnimationUtils.loadAnimation(applicationContext,
                R.anim.slide_out_bottom_fast)
        slideInBottom.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) { }

            override fun onAnimationEnd(animation: Animation?) {
                onAnimationFinished.invoke()
            }

            override fun onAnimationStart(animation: Animation?) { }
        })
        binding.linearLayout.let {
            it.visibility = View.VISIBLE
            it.startAnimation(slideInBottom)
        }
    }

    override val scrollEdge: ContainerInfoProvider.ContainerEdge
        get() = ContainerInfoProvider.ContainerEdge.BOTTOM

    /**
     * Returns the on-screen Y coordinate of linearLayout's top edge. getLocationOnScreen fills [x,
     * y], so a layout drawn at y=1500 returns 1500.
     */
    override val scrollOffset: Int
        get() {
        val position = IntArray(2)
        binding.linearLayout.getLocationOnScreen(position)
        return position[1]
    }

    /**
     * The res id and trigger page go into a nested Bundle under the "Init" extra, not into the
     * intent's top-level extras.
     */
    override fun loadRestaurantEditorial(resId: Int) {
        val init = Bundle()
        init.putInt("res_id", resId)
        init.putSerializable("trigger_page", "red_search_page")
        val restaurantPageIntent = Intent(this,
                TabbedRestaurantActivity::class.java)
        restaurantPageIntent.putExtra("Init", init)
        startActivity(restaurantPageIntent)
    }

    /**
     * The restaurant id is turned into text by concatenating it with an empty string.
     */
    override fun trackOrderClick(restaurantCompact: Restaurant2) {
        JumboEvent.builder().setEventName("floatingorderbuttonpress")
                .setVariable1("" + restaurantCompact.id).send()
    }

    override fun trackTableBookingClick(restaurantCompact: Restaurant2) {
        JumboEvent.builder().setEventName("floatingbookbuttonpress")
                .setVariable1("" + restaurantCompact.id).send()
    }

    override fun openTableBooking(restaurantCompact: Restaurant2) {
        // Opens booking for the given restaurant with "editorialReview" as the source tag.
        BookingSession.openBooking(this, restaurantCompact, "editorialReview")
    }
}
