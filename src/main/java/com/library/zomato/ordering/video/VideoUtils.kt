/*
 * Shared list-video helpers: event label constants, a selector that picks the one player a
 * container should run, checks that classify ExoPlayer errors, and a call that sends one analytics
 * event.
 */
package com.library.zomato.ordering.video

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.library.zomato.ordering.video.toro.PlayerSelector
import com.library.zomato.ordering.video.toro.ToroPlayer
import com.library.zomato.ordering.video.toro.widget.Container
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.ui.android.mvvm.view.ItemAdapter
import java.net.UnknownHostException
import java.util.Collections

class VideoUtils {
    companion object {

        val VIDEO_EXPLICIT = "explicit"
        val VIDEO_AUTO = "auto"
        val VIDEO_UNMUTE = "unmute"
        val VIDEO_MUTE = "mute"

        // Prefers the player whose video is already playing, then the first unpaused auto-play video
        val UNPAUSED_VIDEO_PLAYER_SELECTOR = object : PlayerSelector {
            // Returns at most one player. A player whose order falls outside the adapter's items
            // is skipped, and an adapter that is not an ItemAdapter gives an empty list. For
            // example, with candidates at orders 2 and 3 where item 3 is playing, player 3 is
            // chosen even though 2 comes first.
            override fun select(container: Container, items: MutableList<ToroPlayer>): Collection<ToroPlayer> {
                val adapter = container.adapter
                if (adapter is ItemAdapter<*>) {

                    items.forEach { player ->
                        val index = player.playerOrder
                        val size = adapter.itemCount
                        if (size > index && index >= 0) {
                            val item = adapter.items[index]
                            if (item is VideoDataInterface && item.isPlaying) {
                                return Collections.singletonList(player)
                            }
                        }
                    }

                    // This pass is reached only when no candidate's item is playing, and the first
                    // item that is not paused and allows auto-play wins.
                    items.forEach { player ->
                        val index = player.playerOrder
                        val size = adapter.itemCount
                        if (size > index && index >= 0) {
                            val item = adapter.items[index]
                            if (item is VideoDataInterface) {
                                if (item.isPaused.not() && item.isAutoPlayEnabled) {
                                    return Collections.singletonList(player)
                                }
                            }
                        }
                    }

                    return Collections.emptyList()
                }
                return Collections.emptyList()
            }

            override fun reverse(): PlayerSelector {
                return this
            }

        }

        @JvmStatic
        fun isErrorRecoverable(e: ExoPlaybackException?): Boolean {
            return e?.cause is MediaCodecRenderer.DecoderInitializationException
        }

        @JvmStatic
        fun isNetworkError(e: ExoPlaybackException?): Boolean {
            return e?.cause?.cause is UnknownHostException
        }

        @JvmStatic
        fun track(ename: String, index: Int, url: String, currentPosition: Long, duration: Long, isAutoPlay: Boolean, isMute: Boolean) {
            JumboManager.trackJumboEvent(JumboEvent.builder()
                    .setEventName(ename)
                    .setVariable1(index.toString())
                    .setVariable2(url)
                    .setVariable3(currentPosition.toString())
                    .setVariable4(duration.toString())
                    .setVariable5(if (isAutoPlay) VIDEO_AUTO else VIDEO_EXPLICIT)
                    .setVariable6(if (isMute) VIDEO_MUTE else VIDEO_UNMUTE)
                    .build()
            )
        }

    }
}
