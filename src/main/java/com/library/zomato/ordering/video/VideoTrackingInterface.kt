/*
 * Tracking hooks for video play and pause. Implementers supply the event names, and the default
 * methods send position, duration, auto-play and mute state through VideoUtils.track.
 */
package com.library.zomato.ordering.video

interface VideoTrackingInterface {
    fun getVideoPlayTrackingEname(): String
    fun getVideoPauseTrackingEname(): String
    fun trackPlay(playerOrder: Int, url: String, currentPosition: Long, videoDuration: Long, isAutoPlay: Boolean, isMute: Boolean) {
        VideoUtils.track(
                ename = this.getVideoPlayTrackingEname(),
                index = playerOrder,
                url = url,
                currentPosition = currentPosition,
                duration = videoDuration,
                isAutoPlay = isAutoPlay,
                isMute = isMute
        )
    }

    /**
     * Works like trackPlay but uses the pause event name, and index is the player's order.
     */
    fun trackPause(index: Int, url: String, currentPosition: Long, videoDuration: Long, isAutoPlay: Boolean, isMute: Boolean) {
        VideoUtils.track(
                ename = this.getVideoPauseTrackingEname(),
                index = index,
                url = url,
                currentPosition = currentPosition,
                duration = videoDuration,
                isAutoPlay = isAutoPlay,
                isMute = isMute
        )
    }
}
