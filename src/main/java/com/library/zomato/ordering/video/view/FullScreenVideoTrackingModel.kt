/*
 * Serializable source of event names and mute-state labels, sent as an intent extra for
 * FullScreenVideoActivity's play, pause and back tracking.
 */
package com.library.zomato.ordering.video.view

import java.io.Serializable

interface FullScreenVideoTrackingModel : Serializable {
    fun getPlayTrackingEname(): String?

    fun getPauseTrackingEname(): String?

    fun getBackbuttonPressedEname(): String?

    fun getMuteStateIdentifier(): String?

    fun getUnMuteStateIdentifier(): String?
}
