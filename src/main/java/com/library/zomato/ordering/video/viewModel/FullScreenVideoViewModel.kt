/*
 * Drives a full-screen video screen. It restores the video, its playback position and its play
 * state from a Bundle. It asks the host Interaction to create, play, pause and release the player,
 * and turns player events into bindable loader, thumbnail and error visibility. It also serves as
 * the control view's ControlDispatcher, so play and pause from the controls run through
 * setPlayWhenReady and get tracked. getCurrentState writes the same three keys that init reads
 * back. onPause records whether playback was running, so that onResume can restart it.
 */
package com.library.zomato.ordering.video.viewModel

import android.databinding.Bindable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.crashlytics.android.answers.CustomEvent
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.video.VideoListener
import com.library.zomato.ordering.BR
import com.library.zomato.ordering.video.VideoData
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.VideoFrameCache
import com.library.zomato.ordering.video.VideoPreferences
import com.library.zomato.ordering.video.VideoUtils
import com.library.zomato.ordering.video.toro.exoplayer.Playable
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.library.zomato.ordering.video.view.custom.CurrentVideoFrameProvider
import com.library.zomato.ordering.video.view.custom.ZPlayerControlView
import com.zomato.commons.common.ZomatoCommons
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel

open class FullScreenVideoViewModel(interaction: FullScreenVideoViewModel.Interaction, savedInstanceState: Bundle?, inputData: Bundle?)
    : BaseViewModel(), ControlDispatcher, VideoListener, Playable.EventListener, ZPlayerControlView.Interaction {

    protected var interaction: Interaction = interaction
    protected var videoData: VideoDataInterface = VideoData()
    /**
     * Read only from the bundle; both onViewCreated and onErrorRetryClicked pass it to
     * initialisePlayer.
     */
    private var initialPlaybackInfo = PlaybackInfo()

    /**
     * Holds a View visibility constant, while its setter takes a Boolean and converts it.
     */
    @Bindable
    private var loaderVisibility = View.GONE

    @Bindable
    var thumbImageVisibility = View.GONE
        private set
    /**
     * Doubles as the resume flag: onPause overwrites it with the live play state, and onResume and
     * retry read it.
     */
    private var isPlayingInitially = true
    /**
     * Kept as a Boolean; getErrorVisibility maps it to VISIBLE or GONE for binding.
     */
    private var errorVisibility: Boolean = false

    init {
        // When both bundles are present the launch arguments win, so saved state is used only if
        // inputData is null.
        initDataFromBundle(inputData ?: savedInstanceState)
    }

    private fun initDataFromBundle(inputData: Bundle?) {
        // A missing value, or one that is not a VideoDataInterface, falls back to an empty
        // VideoData; is_playing defaults to true.
        videoData = inputData?.getSerializable("videoData") as? VideoDataInterface
                ?: VideoData()
        initialPlaybackInfo = inputData?.getParcelable("playbackInfo") ?: PlaybackInfo()
        isPlayingInitially = inputData?.getBoolean("is_playing", true) ?: true
    }

    fun onViewCreated() {
        // Shows the thumbnail until onRenderedFirstFrame hides it.
        setFirstFrameRendered(false)
        interaction.initialisePlayer(videoData.mediaSource, initialPlaybackInfo, isPlayingInitially)
        if (isPlayingInitially) {
            // A play is tracked here only when playback starts automatically.
            trackPlay()
        }
    }

    fun getCurrentState(): Bundle {
        var bundle = Bundle()
        bundle.putSerializable("videoData", videoData)
        // The keys must match those read in initDataFromBundle; if this is null, restore falls
        // back to a fresh PlaybackInfo.
        bundle.putParcelable("playbackInfo", interaction.getCurrentPlaybackInfo())
        bundle.putBoolean("is_playing", interaction.isPlaying())
        return bundle
    }

    @Bindable
    fun getLoaderVisibility(): Int {
        return loaderVisibility
    }

    protected fun setLoaderVisibility(loaderVisibility: Boolean) {
        val temp = if (loaderVisibility) View.VISIBLE else View.GONE
        // Notifies only on a real change, e.g. two buffering callbacks in a row raise one
        // notification.
        if (this.loaderVisibility != temp) {
            this.loaderVisibility = temp
            notifyPropertyChanged(BR.loaderVisibility)
        }
    }

    private fun setFirstFrameRendered(frameRendered: Boolean) {
        DebugLogger.info("frame_rendered", frameRendered.toString())
        // Notifies on every call, even when the visibility is unchanged.
        thumbImageVisibility = if (frameRendered) View.GONE else View.VISIBLE
        notifyPropertyChanged(BR.thumbImageVisibility)
    }

    @Bindable
    fun getThumbImage(): String? {
        return videoData.mediaThumb
    }

    override fun onFullScreenButtonClicked(fullScreenButtonView: View) {
        dismissPlayer()
    }

    override fun onMuteButtonClicked(muteButton: View, unmuteButton: View?): Boolean {
        interaction.onMute()
        return super.onMuteButtonClicked(muteButton, unmuteButton)
    }

    override fun onUnMuteButtonClicked(muteButton: View?, unmuteButton: View): Boolean {
        interaction.onUnmute()
        return super.onUnMuteButtonClicked(muteButton, unmuteButton)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The loader shows only while buffering with playback intended; a paused buffer keeps it
        // hidden.
        setLoaderVisibility(playbackState == Player.STATE_BUFFERING && playWhenReady)
        // When paused and ready, the visible frame is stored in VideoFrameCache under this
        // mediaSource.
        if (!playWhenReady && playbackState == Player.STATE_READY)
            cacheCurrentFrame()
        // Any state that has media coming in clears a previous error view.
        if (playbackState == Player.STATE_READY || playbackState == Player.STATE_BUFFERING)
            setErrorVisibility(false)
    }

    protected fun trackPause() {
        var mediaSource: String = videoData.mediaSource
        // Muted comes from the list sound preference, not from the player's current volume.
        val muted: Boolean = !VideoPreferences.isListVideoSoundEnabled
        interaction.trackPause(mediaSource, muted)
    }

    protected fun trackPlay() {
        var mediaSource: String = videoData.mediaSource
        val muted: Boolean = !VideoPreferences.isListVideoSoundEnabled
        interaction.trackPlay(mediaSource, muted)
    }

    fun cacheCurrentFrame() {
        // No frame available means nothing is cached.
        val frame = interaction.currentVideoFrame ?: return
        VideoFrameCache.getInstance().put(videoData.mediaSource, frame)
    }

    fun onPause() {
        // Pauses only if playing, so onResume restarts only what this pause stopped.
        isPlayingInitially = interaction.isPlaying()
        if (isPlayingInitially)
            setPlayWhenReady(false)
    }

    private fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) {
            interaction.playVideo()
            trackPlay()
        } else {
            interaction.pauseVideo()
            trackPause()
        }
    }

    /**
     * The player is released through the host; after this no other Interaction player calls are
     * made here.
     */
    public override fun onDestroy() {
        super.onDestroy()
        interaction.releasePlayer()
    }

    public override fun onResume() {
        super.onResume()
        // The isPlaying check avoids a second playVideo call and a duplicate play event.
        if (isPlayingInitially && !interaction.isPlaying()) {
            setPlayWhenReady(true)
        }
    }

    fun onBackPressed() {
        dismissPlayer()
    }

    /**
     * Both the back key and the full-screen button land here, so each dismissal is tracked as a
     * back press.
     */
    fun dismissPlayer() {
        var mediaSource: String = videoData.mediaSource
        val muted: Boolean = !VideoPreferences.isListVideoSoundEnabled
        interaction.trackBackPress(mediaSource, muted)
        interaction.dismiss()
    }


    /**
     * Returning true tells the control view the action was dispatched; the player may be null, in
     * which case nothing happens.
     */
    override fun dispatchSeekTo(player: Player?, windowIndex: Int, positionMs: Long): Boolean {
        player?.seekTo(windowIndex, positionMs)
        return true
    }

    override fun dispatchSetShuffleModeEnabled(player: Player?, shuffleModeEnabled: Boolean): Boolean {
        player?.shuffleModeEnabled = shuffleModeEnabled
        return true
    }

    /**
     * Ignores the passed player and routes through the host, so control-view play and pause are
     * tracked.
     */
    override fun dispatchSetPlayWhenReady(player: Player?, playWhenReady: Boolean): Boolean {
        setPlayWhenReady(playWhenReady)
        return true
    }

    override fun dispatchSetRepeatMode(player: Player?, repeatMode: Int): Boolean {
        player?.repeatMode = repeatMode
        return true
    }

    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {
        DebugLogger.info("player_test", "onTimelineChanged")
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
        DebugLogger.info("player_test", "onTracksChanged")
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        DebugLogger.info("player_test", "onLoadingChanged loadingState =  $isLoading")
        // Only re-notifies the binding; loaderVisibility itself is set in onPlayerStateChanged.
        notifyLoaderChange()
    }

    override fun onPlayerError(error: ExoPlaybackException?) {
        // Errors the host can recover from stop here, with no error view and no reporting.
        if (interaction.isVideoErrorRecoverable(error, videoData.mediaSource)) return
        setErrorVisibility(true)
        // Network errors show the error view but skip the logs and reports below.
        if (VideoUtils.isNetworkError(error)) {
            DebugLogger.debug("Into Network Error")
            return
        }
        DebugLogger.info("player_test", "onPlayerError error = ${error?.message}")
        // Debug builds also get a toast pointing to the logs.
        if (DebugLogger.enabled) {
            Toast.makeText(ZomatoCommons.getInstance().context, "Player error, check logs", Toast.LENGTH_SHORT).show()
        }
        // Each non-network, unrecoverable error is reported to Crashlytics as an exception and a
        // custom event, and to Jumbo.
        CrashlyticsLogger.logException(error)
        val customEvent = CustomEvent("VideoPlayerError")
                .putCustomAttribute("media_source", videoData.mediaSource)
                .putCustomAttribute("error", error?.message ?: "null")
                .putCustomAttribute("error_source", "fullscreen")
        CrashlyticsLogger.sendCustomEvent(customEvent)
        JumboEvent.builder()
                .setEventName("VideoPlayerError")
                .setVariable1(videoData.mediaSource)
                .setVariable2(error?.message)
                .setVariable3("fullscreen")
                .send()
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
        DebugLogger.info("player_test", "onPlaybackParametersChanged")
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        DebugLogger.info("player_test", "onRepeatModeChanged")
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        DebugLogger.info("player_test", "onShuffleModeEnabledChanged")
    }

    override fun onPositionDiscontinuity(reason: Int) {
        DebugLogger.info("player_test", "onPositionDiscontinuity")
    }

    override fun onSeekProcessed() {
        DebugLogger.info("player_test", "onSeekProcessed")
    }

    override fun onRenderedFirstFrame() {
        DebugLogger.info("player_test_full", "onRenderedFirstFrame")
        // The first frame hides the thumbnail and clears any error view left from an earlier
        // failure.
        setFirstFrameRendered(true)
        setErrorVisibility(false)
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        DebugLogger.info("player_test", "onVideoSizeChanged")
    }

    override fun onCues(list: MutableList<Cue>) {
    }

    override fun onMetadata(metadata: Metadata?) {
    }


    fun onErrorRetryClicked() {
        // Re-creates the player from the stored start position and forces playback, whatever
        // isPlayingInitially says.
        interaction.initialisePlayer(videoData.mediaSource, initialPlaybackInfo, isPlayingInitially)
        interaction.playVideo()
    }

    protected fun setErrorVisibility(errorVisibility: Boolean) {
        // Skips notifying when the value is unchanged, e.g. the repeated false from READY and
        // BUFFERING states.
        if (this.errorVisibility == errorVisibility) return
        this.errorVisibility = errorVisibility
        notifyPropertyChanged(BR.errorVisibility)

    }

    @Bindable
    fun getErrorVisibility(): Int {
        return if ((errorVisibility)) View.VISIBLE else View.GONE
    }

    fun notifyPlayerChange() {
        notifyPropertyChanged(BR.playVisibility)
        // notifyChange refreshes every bound property, so the single-property notify above adds
        // nothing to it.
        notifyChange()
    }

    fun notifyLoaderChange() {
        notifyPropertyChanged(BR.loaderVisibility)
    }

    fun notifyMuteChange() {
        notifyPropertyChanged(BR.muteButtonImage)
    }

    /**
     * Implemented by the host that owns the player; apart from the dispatcher's seek, shuffle and
     * repeat calls, this class reaches the player only through it.
     */
    interface Interaction : CurrentVideoFrameProvider {
        fun onMute()
        fun onUnmute()
        fun dismiss()
        fun isPlaying(): Boolean
        fun playVideo()
        fun pauseVideo()
        fun setVolume(muted: Boolean)
        fun isLoading(): Boolean
        /**
         * Returning true makes onPlayerError return at once, with no error view and no reporting.
         */
        fun isVideoErrorRecoverable(error: ExoPlaybackException?, mediaSource: String?): Boolean
        fun trackPlay(mediaSource: String, muted: Boolean)
        fun trackPause(mediaSource: String, muted: Boolean)
        fun trackBackPress(mediaSource: String, muted: Boolean)
        fun initialisePlayer(mediaSource: String, initialPlaybackInfo: PlaybackInfo, isPlayingInitially: Boolean)
        fun releasePlayer()
        fun getCurrentPlaybackInfo(): PlaybackInfo?

    }
}
