/*
 * Plays one video full screen and acts as the view side of FullScreenVideoViewModel, which is
 * built from the launch extras and drives playback through the Interaction callbacks here. start()
 * packs the video, playback info, res id and tracking model into the intent. initialisePlayer
 * builds a ZExoPlayerViewHelper around a lazily created player wrapper, applies the saved sound
 * setting and wires the controls to the view model. Play, pause and back are reported as
 * JumboEvents when a tracking model was passed. A recoverable hardware decoding error swaps in a
 * software-decoding helper, and closing returns the view model's state as the result.
 */
package com.library.zomato.ordering.video.view

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.view.WindowManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.ActivityFullScreenVideoBinding
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.VideoPreferences
import com.library.zomato.ordering.video.VideoUtils
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.library.zomato.ordering.video.viewModel.FullScreenVideoViewModel
import com.library.zomato.ordering.video.ztorohelper.ToroPlayerWithoutContainer
import com.library.zomato.ordering.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity

class FullScreenVideoActivity : ViewModelActivity(), FullScreenVideoViewModel.Interaction {

    /**
     * The getters are renamed for the JVM because properties named viewModel and viewDataBinding
     * would compile to getViewModel() and getViewDataBinding(), which clash with the base class
     * methods they call and cast.
     */
    private val viewModel: FullScreenVideoViewModel
        @JvmName("videoViewModel") get() = getViewModel() as FullScreenVideoViewModel
    private val viewDataBinding: ActivityFullScreenVideoBinding
        @JvmName("videoBinding") get() = getViewDataBinding() as ActivityFullScreenVideoBinding


    companion object {
        const val IS_PLAYING = "is_playing"
        const val VIDEO_KEY = "videoData"
        const val PLAYBACK_INFO_KEY = "playbackInfo"
        const val TRACKING_MODEL_KEY = "trackingModel"
        /**
         * Milliseconds the player controls stay visible without interaction; assigned to
         * controllerShowTimeoutMs in initialisePlayer.
         */
        const val CONTROLLER_SHOW_TIMEOUT = 2000
        const val RES_ID = "res_id"
        /**
         * Request code meaning that no result is wanted. It is also passed to setResult in
         * dismissPlayer, where -1 is the same value as Activity.RESULT_OK.
         */
        const val NO_RESULT = -1

        /**
         * Uses startActivityForResult unless requestCode is NO_RESULT, in which case a plain
         * startActivity is used and no result comes back.
         */
        @JvmStatic
        fun start(activity: Activity, resId: Int?, videoData: VideoDataInterface, playbackInfo: PlaybackInfo, trackingModel: FullScreenVideoTrackingModel, requestCode: Int) {
            val intent = Intent(activity, FullScreenVideoActivity::class.java)
            intent.putExtra(VIDEO_KEY as String, videoData)
            intent.putExtra(PLAYBACK_INFO_KEY as String, playbackInfo)
            intent.putExtra(RES_ID as String, resId)
            intent.putExtra(TRACKING_MODEL_KEY as String, trackingModel)
            if (requestCode != NO_RESULT)
                activity.startActivityForResult(intent, requestCode)
            else
                activity.startActivity(intent)
        }

        /**
         * Same as the Activity overload, but launched from a fragment so that any result goes to
         * the fragment. Here the tracking model may be null, which turns tracking off.
         */
        @JvmStatic
        fun start(fragment: Fragment, resId: Int?, videoData: VideoDataInterface, playbackInfo: PlaybackInfo, trackingModel: FullScreenVideoTrackingModel?, requestCode: Int) {
            val intent = Intent(fragment.context, FullScreenVideoActivity::class.java)
            intent.putExtra(VIDEO_KEY as String, videoData)
            intent.putExtra(PLAYBACK_INFO_KEY as String, playbackInfo)
            intent.putExtra(RES_ID as String, resId)
            intent.putExtra(TRACKING_MODEL_KEY as String, trackingModel)
            if (requestCode != NO_RESULT)
                fragment.startActivityForResult(intent, requestCode)
            else
                fragment.startActivity(intent)
        }
    }

    private var playbackInfo: PlaybackInfo? = null
    private var helper: ZExoPlayerViewHelper? = null

    /**
     * Created on first use and wraps the binding's player view. It is first reached through
     * initialisePlayer or the player property.
     */
    private val toroPlayer: ToroPlayerWithoutContainer by lazy {
        if (viewDataBinding == null)
            throw IllegalArgumentException("ToroPlayer should be Initialized only after onCreate()")
        else
            ToroPlayerWithoutContainer(viewDataBinding.player as View)
    }

    /**
     * Read from the intent extras in initialisePlayer. While it is null, the three track methods
     * send nothing.
     */
    private var fullScreenVideoTrackingModel: FullScreenVideoTrackingModel? = null

    /**
     * variable1 is the RES_ID extra, defaulting to 0. variable2 is the media url. variable3 and
     * variable4 are the player position and duration as the player reports them, or empty when
     * there is no player. variable5 is the mute or unmute identifier.
     */
    override fun trackPause(url: String, muted: Boolean) {
        if (fullScreenVideoTrackingModel != null) {
            JumboEvent.builder()
                    .setEventName(fullScreenVideoTrackingModel?.getPauseTrackingEname())
                    .setVariable1(intent.getIntExtra(RES_ID, 0).toString())
                    .setVariable2(url)
                    .setVariable3(getPlayerPositionAsString())
                    .setVariable4(getPlayerDurationAsString())
                    .setVariable5(if (muted) fullScreenVideoTrackingModel?.getMuteStateIdentifier()
                    else fullScreenVideoTrackingModel?.getUnMuteStateIdentifier()).send()
        }
    }

    /**
     * Same event layout as trackPause, with the play event name.
     */
    override fun trackPlay(url: String, muted: Boolean) {
        if (fullScreenVideoTrackingModel != null) {
            JumboEvent.builder()
                    .setEventName(fullScreenVideoTrackingModel?.getPlayTrackingEname())
                    .setVariable1(intent.getIntExtra(RES_ID, 0).toString())
                    .setVariable2(url)
                    .setVariable3(getPlayerPositionAsString())
                    .setVariable4(getPlayerDurationAsString())
                    .setVariable5(if (muted) fullScreenVideoTrackingModel?.getMuteStateIdentifier()
                    else fullScreenVideoTrackingModel?.getUnMuteStateIdentifier()).send()
        }
    }

    /**
     * Same event layout as trackPause, with the back button event name.
     */
    override fun trackBackPress(url: String, muted: Boolean) {
        if (fullScreenVideoTrackingModel != null) {
            JumboEvent.builder()
                    .setEventName(fullScreenVideoTrackingModel?.getBackbuttonPressedEname())
                    .setVariable1(intent.getIntExtra(RES_ID, 0).toString())
                    .setVariable2(url)
                    .setVariable3(getPlayerPositionAsString())
                    .setVariable4(getPlayerDurationAsString())
                    .setVariable5(if (muted) fullScreenVideoTrackingModel?.getMuteStateIdentifier()
                    else fullScreenVideoTrackingModel?.getUnMuteStateIdentifier()).send()
        }
    }

    override fun createViewModel(bundle: Bundle?): FullScreenVideoViewModel {
        // Either the launch extras or the saved-instance bundle may be null here.
        return FullScreenVideoViewModel(this, intent?.extras, bundle)
    }

    override fun createBindingClass(): ActivityFullScreenVideoBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_full_screen_video)
    }

    /**
     * After binding the view model, this hides the system bars and tints the indeterminate
     * progress spinner white.
     */
    override fun setViewModelToBinding() {
        viewDataBinding.viewModel = viewModel
        goImmersive()
        viewDataBinding.progressBar.indeterminateDrawable.setColorFilter(ResourceUtils.getColor(R.color.color_white), PorterDuff.Mode.SRC_IN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DebugLogger.info("play_testing", "onCreate")
        super.onCreate(savedInstanceState)
        viewModel.onViewCreated()
    }

    /**
     * Null when the wrapped view is not a PlayerView or has no player attached; every caller falls
     * back to a default in that case.
     */
    private val player: Player?
        get() = (toroPlayer.playerView as? PlayerView)?.player

    private fun getPlayerPositionAsString(): String {
        return player?.currentPosition?.toString() ?: ""
    }

    private fun getPlayerDurationAsString(): String {
        return player?.duration?.toString() ?: ""
    }

    /**
     * The choice is stored in VideoPreferences before muting, so a helper rebuilt by
     * reInitializeAndPlay or by a later initialisePlayer keeps the same sound state.
     */
    override fun onMute() {

        VideoPreferences.setListVideoSoundEnabled(false)
        helper?.mute()
    }

    override fun onUnmute() {

        VideoPreferences.setListVideoSoundEnabled(true)
        helper?.unMute()
    }

    override fun initialisePlayer(media: String, playbackInfo: PlaybackInfo, autoPlay: Boolean) {
        this.playbackInfo = playbackInfo
        // A missing extra or one of another type leaves this null, which disables tracking.
        fullScreenVideoTrackingModel = intent?.extras?.getSerializable(TRACKING_MODEL_KEY) as? FullScreenVideoTrackingModel

        // The hardware decoder is tried first. If useHardwareDecoder returns null, helper stays
        // null and nothing in the also block runs, so no controls get wired.
        helper = ZExoPlayerViewHelper.Builder()
                .setPlayer(toroPlayer)
                .setMediaUri(Uri.parse(media))
                .useHardwareDecoder()
                ?.also { helper ->
                    helper.initialize(playbackInfo)
                    // The view model is registered before play() so that it can also see the first
                    // player events.
                    helper.addEventListener(viewModel)
                    helper.play()

                    // Sound is applied after playback starts, from the shared preference rather
                    // than from any argument.
                    if (VideoPreferences.isListVideoSoundEnabled) {
                        helper.unMute()
                    } else {
                        helper.mute()
                    }

                    // The controls report to the view model. updateVolumeButtonState runs after
                    // mute or unMute, so the button shows the state that was just applied.
                    viewDataBinding.player.controllerShowTimeoutMs = CONTROLLER_SHOW_TIMEOUT
                    viewDataBinding.player.setControlViewInteraction(viewModel)
                    viewDataBinding.player.updateVolumeButtonState()
                    viewDataBinding.player.setControlDispatcher(viewModel)
                }
    }

    /**
     * Returns true only when the helper reports the hardware decoder and VideoUtils judges the
     * error recoverable. While the activity is finishing, the switch is skipped but true is still
     * returned. With no helper, or with a helper that is not using the hardware decoder, the
     * result is false.
     */
    override fun isVideoErrorRecoverable(e: ExoPlaybackException?, media: String?): Boolean {
        if (isUsingHardwareDecoder && VideoUtils.isErrorRecoverable(e)) {
            if (!isFinishing) {
                doDecodingErrorRecovery(media)
            }
            return true
        }

        return false
    }

    private val isUsingHardwareDecoder: Boolean
        get() = helper?.isHardwareDecoder() ?: false

    /**
     * Replaces the current helper with one that uses the software decoder.
     */
    private fun doDecodingErrorRecovery(media: String?) {
        // Does nothing once releasePlayer has cleared the helper. Otherwise a software-decoding
        // helper for the same media is built and, if the builder yields one, it takes over.
        if (helper != null) {
            ZExoPlayerViewHelper.Builder()
                    .setPlayer(toroPlayer)
                    .setMediaUri(Uri.parse(media))
                    .useSoftwareDecoder()
                    ?.also { reInitializeAndPlay(it) }
        }
    }

    /**
     * Re-initialize ZExoPlayerViewHelper.
     */
    private fun reInitializeAndPlay(helper: ZExoPlayerViewHelper) {
        // The old helper is paused and released before being replaced, so it stops driving the
        // player view before the new one initializes.
        this.helper?.pause()
        this.helper?.release()
        this.helper = helper
        this.helper?.run {
            initialize(playbackInfo)
            addEventListener(viewModel)
            play()

            if (VideoPreferences.isListVideoSoundEnabled) {
                unMute()
            } else {
                mute()
            }
        }
    }

    /**
     * With no player, the window index is -1 and the position is C.TIME_UNSET. For example, a
     * player at window 0 and 12000 ms gives PlaybackInfo(0, 12000).
     */
    override fun getCurrentPlaybackInfo(): PlaybackInfo =
        PlaybackInfo(player?.currentWindowIndex ?: -1, player?.currentPosition
                ?: C.TIME_UNSET)

    override fun isLoading(): Boolean = false

    override val currentVideoFrame: Bitmap?
        get() = viewDataBinding.player.currentVideoFrame

    /**
     * False once releasePlayer has cleared the helper.
     */
    override fun isPlaying(): Boolean = helper?.isPlaying() ?: false

    override fun pauseVideo() {
        helper?.pause()
    }

    override fun playVideo() {
        helper?.play()
    }

    /**
     * Clearing the field makes later play, pause, mute and unmute calls do nothing, and makes
     * isPlaying return false.
     */
    override fun releasePlayer() {
        helper?.release()
        helper = null
    }

    override fun setVolume(enabled: Boolean) {
        // Intentionally empty
    }

    override fun onPause() {
        DebugLogger.info("play_testing", "onDestroy")
        super.onPause()
        viewModel.onPause()
    }

    /**
     * super is not called, so back alone does not close the activity. The view model handles it,
     * and closing in this class goes through dismiss().
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun dismissPlayer() {
        val player: Player? = player
        // A frame is cached only when the player is in STATE_READY; otherwise the result carries
        // just the view model's current state.
        if (player != null && player.getPlaybackState() == Player.STATE_READY) {
            val viewModel: FullScreenVideoViewModel? = viewModel
            viewModel?.cacheCurrentFrame()
        }
        val resultIntent: Intent = Intent()
        resultIntent.putExtras(viewModel.getCurrentState())
        setResult(NO_RESULT, resultIntent)

        this.finish()
    }

    private fun goImmersive() {
        val decorView = window.decorView
        // Hides the status and navigation bars. IMMERSIVE_STICKY lets a swipe show them briefly
        // without leaving immersive mode, and the LAYOUT flags keep the content laid out at full
        // size while they show.
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        decorView.systemUiVisibility = uiOptions
        // Keeps the screen awake while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun dismiss() {
        dismissPlayer()
    }
}
