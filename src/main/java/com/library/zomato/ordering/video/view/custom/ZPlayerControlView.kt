/*
 * Extends ExoPlayer's control view with full-screen, mute and unmute buttons, which it looks up by
 * id in its inflated layout. Full-screen clicks are passed to an optional Interaction. Mute and
 * unmute clicks set the attached player's volume when that player is a SimpleExoPlayer. They then
 * swap which of the two buttons is visible, unless the Interaction returns false. The owner calls
 * setInteraction so that clicks reach a listener, and calls setVolumeButtonState to match the
 * buttons to a volume it already knows.
 */
package com.library.zomato.ordering.video.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.library.zomato.ordering.R
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener

class ZPlayerControlView : PlayerControlView {

    private var interaction: Interaction? = null
    private var fullScreenButton: View? = null
    private var muteButton: View? = null
    private var unmuteButton: View? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Reuses attrs as the playback attribute set, so one XML attribute set configures both.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, playbackAttrs: AttributeSet?) : super(context, attrs, defStyleAttr, playbackAttrs) {
        // Any of these ids may be absent from the layout; every later use is null-safe, so a
        // missing button just gets no click behaviour.
        fullScreenButton = findViewById(R.id.exo_fullscreen)
        muteButton = findViewById(R.id.exo_mute)
        unmuteButton = findViewById(R.id.exo_unmute)

        fullScreenButton?.setOnClickListener { view ->
            view ?: return@setOnClickListener
            interaction?.onFullScreenButtonClicked(view)
        }
        muteButton?.setOnClickListener { view ->
            view ?: return@setOnClickListener
            (player as? SimpleExoPlayer)?.volume = 0f
            // Swap the buttons unless the interaction vetoes it
            if (interaction?.onMuteButtonClicked(view, unmuteButton) != false) {
                // Without an Interaction the null result differs from false, so the swap still
                // happens.
                view.visibility = GONE
                unmuteButton?.visibility = View.VISIBLE
            }
        }
        unmuteButton?.setOnClickListener { view ->
            view ?: return@setOnClickListener
            (player as? SimpleExoPlayer)?.volume = 1f
            // Swap the buttons unless the interaction vetoes it
            if (interaction?.onUnMuteButtonClicked(muteButton, view) != false) {
                view.visibility = GONE
                muteButton?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Any positive volume, e.g. 0.5f, shows the mute button; 0 or below shows the unmute button
     * instead.
     */
    fun setVolumeButtonState(volume: Float) {
        if (volume > 0) {
            muteButton?.visibility = View.VISIBLE
            unmuteButton?.visibility = View.GONE
        } else {
            muteButton?.visibility = View.GONE
            unmuteButton?.visibility = View.VISIBLE
        }
    }

    fun setInteraction(item: Interaction) {
        interaction = item
    }

    interface Interaction : AdapterInteractionListener {
        fun onFullScreenButtonClicked(fullScreenButtonView: View)

        fun onMuteButtonClicked(muteButton: View, unmuteButton: View?): Boolean {
            return true
        }

        fun onUnMuteButtonClicked(muteButton: View?, unmuteButton: View): Boolean {
            return true
        }
    }
}
