/*
 * Describes a serializable video item: its source and thumbnail, mutable play, pause and auto-play
 * tracking flags, and default aspect ratio and auto-play values.
 */
package com.library.zomato.ordering.video

import java.io.Serializable

interface VideoDataInterface : Serializable {

    companion object {
        const val DEFAULT_ASPECT_RATIO = 1.7777778f
    }

    fun getAspectRatio(): Float {
        return DEFAULT_ASPECT_RATIO
    }

    val mediaSource: String
    val mediaThumb: String

    var isPlaying: Boolean
    var isPaused: Boolean
    var isAutoPlayTracked: Boolean

    val isAutoPlayEnabled: Boolean
        get() = true

}
