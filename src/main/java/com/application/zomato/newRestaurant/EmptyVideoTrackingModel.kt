/*
 * Supplies a FullScreenVideoTrackingModel whose mute, unmute, back-press, play and pause
 * identifiers are all returned as empty strings, never null.
 */
package com.application.zomato.newRestaurant

import com.library.zomato.ordering.video.view.FullScreenVideoTrackingModel

class EmptyVideoTrackingModel : FullScreenVideoTrackingModel {
    override fun getMuteStateIdentifier(): String? {
        return ""
    }

    override fun getUnMuteStateIdentifier(): String? {
        return ""
    }

    override fun getBackbuttonPressedEname(): String? {
        return ""
    }

    override fun getPlayTrackingEname(): String? {
        return ""
    }

    override fun getPauseTrackingEname(): String? {
        return ""
    }

}
