package com.library.zomato.ordering.video

import android.net.Uri
import android.view.View
import android.widget.Toast
import com.crashlytics.android.answers.CustomEvent
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.library.zomato.ordering.BR
import com.library.zomato.ordering.R
import com.library.zomato.ordering.video.toro.ToroPlayer
import com.library.zomato.ordering.video.toro.exoplayer.Playable
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.library.zomato.ordering.video.toro.widget.Common
import com.library.zomato.ordering.video.toro.widget.Container
import com.library.zomato.ordering.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.commons.common.ZomatoCommons
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel

/**
 * In this view model the handling for
 * [Playable.EventListener] and [VideoPreferences.PreferenceChangeListener] is done
 * that way any video handling in future can be extended from here.
 */
open class VideoVM<T : VideoDataInterface?, I: VideoVM.Interaction<in T>?>(protected val interaction: I?) : BaseViewModel<T>(), VideoPreferences.PreferenceChangeListener, Playable.EventListener {
    /**
     * [VideoVM] is the [BaseViewModel] implementation and all video related feature would be
     * thrown from here to the interaction provided. It is a interface between rv and actual video
     * data. This interaction mechanism is done through which the functionality changes in
     * [VideoVM] can be handled in same class i.e. all changes to video data would be done
     * though this class.
     */

    protected var videoData: T? = null
    private var playbackInfo: PlaybackInfo? = null
    private var helper: ZExoPlayerViewHelper? = null
    private var toroPlayer: ToroPlayer? = null
    private var container: Container? = null
    private var thumbImageVisibility: Boolean = false
    var progressVisibility: Int = View.GONE
        set(progressVisibility) {
            field = progressVisibility
            notifyPropertyChanged(BR.progressVisibility)
        }
    private var playButtonVisible = true
        set(visible) {
            field = visible
            notifyPropertyChanged(BR.playVisibility)
        }
    private val playerHeight: Int = ResourceUtils.getDimensionSize(R.dimen.list_video_height)
    private var errorVisibility: Boolean = false

    interface Interaction<T : VideoDataInterface?> {
        /**
         * Track video play.
         *
         * @param videoData the video data
         * @param position  playback position of the player.
         * @param duration  duration of the video.
         * @param isAuto    indication whether this play action is automatic
         * @param isMuted   indicates whether the player was muted while calling this method
         */
        fun trackPlay(videoData: T,
                      position: Long,
                      duration: Long,
                      isAuto: Boolean,
                      isMuted: Boolean)

        /**
         * Track video pause.
         *
         * @param videoData the video data
         * @param position  playback position of the player.
         * @param duration  duration of the video.
         * @param isAuto    indication whether this pause action is automatic
         * @param isMuted   indicates whether the player was muted while calling this method
         */
        fun trackPause(videoData: T,
                       position: Long,
                       duration: Long,
                       isAuto: Boolean,
                       isMuted: Boolean)

        fun onFullScreenClicked(`object`: T, playbackInfo: PlaybackInfo)
    }

    fun initialize(toroPlayer: ToroPlayer, container: Container, playbackInfo: PlaybackInfo?) {
        // Without bound data there is no media URI, so the player, container and playback info are
        // not stored either.
        if (videoData == null) {
            return
        }

        this.toroPlayer = toroPlayer
        this.playbackInfo = playbackInfo
        this.container = container

        // The helper and the preference observer are created only once per view model. Later calls
        // only re-initialize the existing helper with the new container and playback info.
        if (helper == null) {
            val builder = ZExoPlayerViewHelper.Builder().setPlayer(toroPlayer)
            helper = builder.setMediaUri(Uri.parse(videoData?.mediaSource)).useHardwareDecoder()
            helper?.addEventListener(this)
            VideoPreferences.instance.addObserver(this)
        }

        helper?.initialize(container, playbackInfo)
        setVideoSound(VideoPreferences.isListVideoSoundEnabled)
    }

    fun play() {
        if (helper != null) {
            helper!!.play()
        }
        if (videoData != null) {
            videoData!!.isPlaying = true
        }
    }

    fun pause() {
        if (helper != null) {
            helper!!.pause()
        }
        if (videoData != null) {
            videoData!!.isPlaying = false
        }
        cacheFrame()
    }

    fun isPlaying(): Boolean {
        return helper != null && helper!!.isPlaying
    }

    fun release() {
        if (helper != null) {
            helper!!.release()
            helper = null
        }
        // The observer is removed even when no helper exists, so this is safe to call repeatedly.
        VideoPreferences.instance.deleteObserver(this)
    }

    private fun cacheFrame() {}

    val currentPlaybackInfo: PlaybackInfo
        get() = if (helper != null && helper!!.latestPlaybackInfo != null) helper!!.latestPlaybackInfo!! else PlaybackInfo()

    override fun setItem(item: T?) {
        videoData = item
        // Rebinding resets the thumbnail to visible and clears the error overlay, so a recycled
        // view does not show the previous item's frame or error.
        setFirstFrameRendered(false)
        setErrorVisibility(false)
        notifyChange()
    }

    private fun explicitPlayPause(isPlay: Boolean) {
        if (videoData != null) {
            videoData!!.isPaused = !isPlay
        }
        // Other players are paused first so that a user-started play leaves only this video
        // running. setPaused records the user's choice separately from the playing state set in
        // play and pause.
        if (isPlay) {
            if (helper != null) {
                helper!!.pauseAllPlayers()
            }
            play()
            trackPlay(false)
        } else {
            pause()
            trackPause(false)
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        DebugLogger.info("player_test", "onPlaybackParametersChanged")
    }

    override fun onSeekProcessed() {
        DebugLogger.info("player_test", "onSeekProcessed")
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        DebugLogger.info("player_test", "onTracksChanged")
    }

    override fun onPlayerError(e: ExoPlaybackException?) {
        if (isErrorRecoverable(e)) {
            return
        }
        setErrorVisibility(true)
        // Network errors are only logged at debug level. All other errors are sent to Crashlytics
        // and Jumbo with the media source, tagged as the "list" source.
        if (VideoUtils.isNetworkError(e)) {
            DebugLogger.debug("Into Network Error")
        } else {
            var message = "onPlayerError error = "
            message += e?.message
            DebugLogger.info("player_test", message)
            if (DebugLogger.enabled) {
                Toast.makeText(ZomatoCommons.getInstance().context, "Player error, check logs", Toast.LENGTH_SHORT).show()
            }
            CrashlyticsLogger.logException(e)
            CrashlyticsLogger.sendCustomEvent(CustomEvent("VideoPlayerError").putCustomAttribute("media_source", videoData?.mediaSource).putCustomAttribute("error", e?.message).putCustomAttribute("error_source", "list"))
            JumboEvent
                    .builder()
                    .setEventName("VideoPlayerError")
                    .setVariable1(videoData?.mediaSource)
                    .setVariable2(e?.message)
                    .setVariable3("list")
                    .send()
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        DebugLogger.info("player_test", "onLoadingChanged loadingState =  $isLoading")
    }

    override fun onPositionDiscontinuity(reason: Int) {
        DebugLogger.info("player_test", "onPositionDiscontinuity")
    }

    /**
     * method checks if the error is recoverable and if so starts a decoding recovery.
     *
     * @return [true] if the [ExoPlaybackException] is recoverable.
     * else [false]
     */
    private fun isErrorRecoverable(error: ExoPlaybackException?): Boolean {

        var recoverable = false

        // A decoding error counts as recoverable only while the hardware decoder is in use. It
        // returns true even when recovery is skipped because the player is missing or not allowed
        // to play, so the error view is not shown in that case either.
        if (isUsingHardwareDecoder && VideoUtils.isErrorRecoverable(error)) {
            recoverable = true
            val player = toroPlayer
            if (player != null && Common.allowsToPlay(player)) {
                DebugLogger.debug("Recoverable and Allowed to play")
                doDecodingErrorRecovery(player)
            }
        }
        return recoverable
    }

    /**
     * method to check if the player is using a hardware decoder.
     *
     * @return [true] if player uses hardware decoder.
     * else [false] if it uses a software decoder
     */
    private val isUsingHardwareDecoder: Boolean
        get() = helper != null && helper!!.isHardwareDecoder

    /**
     * method starts the recovery from decoder error.
     *
     * @param player for which the recovery is supposed to be done on
     * Player stops the playback and reinitialized another player for the same uri and resumes play.
     */
    private fun doDecodingErrorRecovery(player: ToroPlayer) {

        if (helper == null) return

        // The same media is rebuilt on a software decoder, and the old helper is replaced in
        // reInitializeAndPlay.
        val newHelper = ZExoPlayerViewHelper.Builder()
                .setPlayer(player)
                .setMediaUri(Uri.parse(videoData?.mediaSource))
                .useSoftwareDecoder()
        if (newHelper != null) {
            reInitializeAndPlay(newHelper)
        }
    }

    /**
     * method re-initializes with the new [helper] passed.
     * Stops the current playback
     * and reInitializes with new helper.
     *
     * @param newHelper [ZExoPlayerViewHelper] object which would replace the current [helper]
     */
    private fun reInitializeAndPlay(newHelper: ZExoPlayerViewHelper) {
        // Pause must run before release, because release nulls `helper` and pause would then no
        // longer reach the old player. Release also drops the preference observer, which is why it
        // is re-added below.
        pause()
        release()

        this.helper = newHelper

        // Without a container the new helper stays assigned but is never initialized or given this
        // listener, so no playback resumes.
        if (container == null) {
            return
        }

        helper?.let { it1 ->

            it1.addEventListener(this)
            VideoPreferences.instance.addObserver(this)

            it1.initialize(container!!, playbackInfo)
            setVideoSound(VideoPreferences.isListVideoSoundEnabled)

            // Playback resumes only if the player still wants to play, so a view that scrolled
            // away during recovery stays paused.
            if (toroPlayer != null && toroPlayer!!.wantsToPlay()) {
                DebugLogger.debug("Recovered and starts playing")
                it1.play()
            }
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        DebugLogger.info("player_test", "onRepeatModeChanged")
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        DebugLogger.info("player_test", "onShuffleModeEnabledChanged")
    }

    /**
     * method to set `thumbImageVisibility`; the thumbnail is hidden once the first frame is rendered.
     *
     * @param visible whether the first frame has been rendered
     */
    private fun setFirstFrameRendered(visible: Boolean) {
        // The flag is inverted: once the first frame has rendered, the thumbnail is hidden.
        thumbImageVisibility = !visible
        notifyPropertyChanged(BR.thumbImageVisibility)//for actual view visibility
        notifyPropertyChanged(BR.thumbImage)//for rendering image everytime
    }

    override fun onRenderedFirstFrame() {
        DebugLogger.info("player_test", "onRenderedFirstFrame")
        setFirstFrameRendered(true)
        setErrorVisibility(false)
    }

    override fun onCues(cues: List<Cue>?) {
        DebugLogger.info("player_test", "onCues")
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        DebugLogger.info("player_test", "onTimelineChanged")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        var state = ""
        when (playbackState) {
            Player.STATE_BUFFERING -> state = "buffering"
            Player.STATE_ENDED -> state = "ended"
            Player.STATE_IDLE -> state = "idle"
            Player.STATE_READY -> state = "ready"
        }
        // The loader shows only while buffering with play intended. A buffering state caused by a
        // pause does not show it.
        setLoaderVisibility(playbackState == Player.STATE_BUFFERING && playWhenReady)
        // The play button shows whenever playback is not requested, whatever the buffering or
        // ready state.
        setPlayButtonVisibility(!playWhenReady)

        // Ready or buffering means the media is loading again, so any earlier error overlay is
        // cleared.
        if (playbackState == Player.STATE_READY || playbackState == Player.STATE_BUFFERING) {
            setErrorVisibility(false)
        }

        DebugLogger.info("player_test", "onPlayerStateChanged playWhenReady = $playWhenReady, state = $state")
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        DebugLogger.info("player_test", "onVideoSizeChanged")
    }

    override fun onMetadata(metadata: Metadata) {
        DebugLogger.info("player_test", "onMetadata")
    }

    fun getPlayVisibility(): Int {
        return if (playButtonVisible) View.VISIBLE else View.GONE
    }

    val pauseButtonVisibility: Int
        get() = if (!playButtonVisible) View.VISIBLE else View.GONE

    fun setLoaderVisibility(visible: Boolean) {
        this.progressVisibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPlayButtonVisibility(isvisible: Boolean) {
        this.playButtonVisible = isvisible
    }

    /**
     * `muted` actually holds the sound-enabled flag, so storing its negation toggles list sound.
     */
    fun onMuteButtonClicked() {
        val muted = VideoPreferences.isListVideoSoundEnabled
        VideoPreferences.setListVideoSoundEnabled(!muted)
    }

    fun getMuteButtonVisibility(): Int {
        // The mute button appears only when both the play button and the loader are hidden, which
        // in practice is during active playback.
        val visible = getPlayVisibility() != View.VISIBLE && progressVisibility != View.VISIBLE

        return if (visible) View.VISIBLE else View.GONE
    }

    fun onFullScreenButtonClicked() {
        if (videoData != null && helper != null) {
            //pause it
            if (helper!!.isPlaying == true) {
                // The pause goes through explicitPause, so it is marked as a user pause and
                // tracked as a non-automatic pause before full screen takes over.
                explicitPause()
            }
            interaction?.onFullScreenClicked(videoData!!, helper!!.latestPlaybackInfo)
        }
    }

    fun explicitPlay() {
        explicitPlayPause(true)
    }

    fun explicitPause() {
        explicitPlayPause(false)
    }

    fun getThumbImage(): String {
        return videoData?.mediaThumb ?: ""
    }

    fun getThumbImageVisibility(): Int {
        return if (thumbImageVisibility) View.VISIBLE else View.GONE
    }

    fun getThumbImageDisplayOption(): Int {
        return 5
    }

    fun getMuteButtonImage(): String {
        return if (VideoPreferences.isListVideoSoundEnabled) {
            ResourceUtils.getString(R.string.iconfont_video_sound_on)
        } else ResourceUtils.getString(R.string.iconfont_video_sound_mute)
    }

    override fun onVideoSoundPreferenceChanged(mute: Boolean) {
        setVideoSound(mute)
    }

    /**
     * The argument is the list-sound-enabled preference, passed straight through: true unmutes the
     * helper and false mutes it. With no helper, only the mute icon binding is refreshed.
     */
    private fun setVideoSound(mute: Boolean) {
        if (mute) {
            if (helper != null) {
                helper!!.unMute()
            }
        } else {
            if (helper != null) {
                helper!!.mute()
            }
        }
        notifyPropertyChanged(BR.muteButtonImage)
    }

    fun trackAutoPlay() {
        // The flag lives on the data item, so each item reports auto play at most once, even
        // across view recycling.
        if (interaction != null && videoData != null && !videoData!!.isAutoPlayTracked) {
            videoData!!.isAutoPlayTracked = true
            trackPlay(true)
        }
    }

    fun trackAutoPause() {
        trackPause(true)
    }

    private fun trackPause(isAuto: Boolean) {
        track(false, isAuto)
    }

    private fun trackPlay(isAuto: Boolean) {
        track(true, isAuto)
    }

    private fun track(isPlay: Boolean, isAuto: Boolean) {
        if (videoData == null) return

        val videoUrl = videoData!!.mediaSource
        val info = if (helper != null) helper!!.getLatestPlaybackInfo() else null
        val position = if (helper != null && info != null) info.getResumePosition() else null
        val videoDuration = helper?.getDuration()
        // The tracked mute state is the inverse of the list sound preference.
        val muted = !VideoPreferences.isListVideoSoundEnabled

        // An event is sent only when the URL, the resume position and the duration are all known.
        // Otherwise the play or pause goes untracked.
        if (videoUrl != null && position != null && videoDuration != null) {
            if (isPlay) {
                interaction?.trackPlay(videoData!!, position, videoDuration, isAuto, muted)
            } else {
                interaction?.trackPause(videoData!!, position, videoDuration, isAuto, muted)
            }
        }
    }

    fun onDetachedFromWindow() {
    }

    fun onAttachToWindow() {
        //reset state
        setFirstFrameRendered(false)
    }

    fun getPlayerHeight(): Int {
        return playerHeight
    }

    /**
     * The helper re-initializes after the error, and then play marks the data as playing again.
     */
    fun onErrorRetryClicked() {
        helper?.reinitializeOnError()
        play()
    }

    fun getErrorVisibility(): Int {
        return if (errorVisibility) View.VISIBLE else View.GONE
    }

    /**
     * method to set `errorVisibility` true/false.
     *
     * @param visible value that is set to the field
     */
    private fun setErrorVisibility(visible: Boolean) {
        // Repeated calls with the same value skip the binding notification.
        if (errorVisibility == visible) return
        errorVisibility = visible
        notifyPropertyChanged(BR.errorVisibility)
    }

    fun getDimensionRatio(): String {
        // The result is "<aspectRatio>:1", so an aspectRatio of 1.5 gives "1.5:1". Without data
        // the ratio falls back to "16:9".
        return if (videoData != null) "${videoData!!.getAspectRatio()}:1" else "16:9"
    }
}
