/*
 * Supplies fixed tracking event names for play, pause and back-press on a full-screen editorial
 * video, plus the labels used for mute and unmute states. The class is open, so
 * LocationVideoTrackingModel inherits these names.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.library.zomato.ordering.video.view.FullScreenVideoTrackingModel

open class EditorialFullScreenVideoTrackingModel : FullScreenVideoTrackingModel {
    override fun getPlayTrackingEname(): String? = "EditorialReviewVideoPlayFullscreen"

    override fun getPauseTrackingEname(): String? = "EditorialReviewVideoPauseFullscreen"

    override fun getBackbuttonPressedEname(): String? = "EditorialReviewVideoFullscreenBack"

    override fun getMuteStateIdentifier(): String? = "mute"

    override fun getUnMuteStateIdentifier(): String? = "unmute"
}
