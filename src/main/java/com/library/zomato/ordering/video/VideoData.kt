/*
 * Default video list item that keeps play and pause state and remembers whether its impression and
 * auto-play have been tracked.
 */
package com.library.zomato.ordering.video

import com.zomato.ui.android.mvvm.view.ImpressionTrackable
import com.zomato.ui.android.mvvm.view.ListItem

open class VideoData(
        override val mediaSource: String, override val mediaThumb: String
) : VideoDataInterface, ListItem, ImpressionTrackable {

    constructor() : this("", "")

    override fun getType(): Int = 1004

    var isTracked = false

    override var isPlaying = false

    override var isPaused = false

    override var isAutoPlayTracked = false

    /**
     * Returns true until trackImpression runs, then stops asking to be tracked.
     */
    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    override fun trackImpression(before: Int) {
        isTracked = true
    }
}
