package com.library.zomato.ordering.video.audiohelper

import android.content.Context
import android.media.AudioManager

/**
 * Relays platform audio focus changes to an AudioFocusable. Once release() has run, focus changes
 * reach no one.
 */
class AudioFocusHelper(context: Context, private var audioFocusable: AudioFocusable?) : AudioManager.OnAudioFocusChangeListener {

    private val mAudioManager: AudioManager =
            context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> // resume playback
                audioFocusable?.onAudioFocusGained()

            // This value is reported as a loss with isPermanent = true. Every other unlisted
            // value, including the transient AUDIOFOCUS_LOSS codes, reports isPermanent = false.
            AudioManager.AUDIOFOCUS_LOSS -> {
                audioFocusable?.onAudioFocusLost(true)
            }

            else ->
                audioFocusable?.onAudioFocusLost(false)
        }
    }

    /**
     * This only drops the callback. Focus is still held until abondonAudioFocus() is called.
     */
    fun release() {
        audioFocusable = null
    }

    /**
     * Requests the audio focus to the audio framework. This method should be
     * called before starting the playback.
     */
    fun requestAudioFocus() {
        // The returned grant result is ignored, so playback does not wait for focus.
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    /**
     * Abandons the audio focus. This method should be called upon end of
     * playback.
     */
    fun abondonAudioFocus() {
        mAudioManager.abandonAudioFocus(this)
    }
}
