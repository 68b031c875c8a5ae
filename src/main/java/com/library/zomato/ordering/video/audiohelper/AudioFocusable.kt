/*
 * Callbacks for audio focus changes that tell a permanent loss from a temporary one.
 */
package com.library.zomato.ordering.video.audiohelper

interface AudioFocusable {
    fun onAudioFocusLost(isPermanent: Boolean)
    fun onAudioFocusGained()
}
