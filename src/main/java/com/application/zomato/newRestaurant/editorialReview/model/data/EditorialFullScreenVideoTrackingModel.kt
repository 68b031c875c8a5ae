package com.application.zomato.newRestaurant.editorialReview.model.data

import com.library.zomato.ordering.video.view.FullScreenVideoTrackingModel

/**
 * Open so LocationVideoTrackingModel reuses these event names. Each getter returns a fixed string,
 * so every subclass reports the same events unless it overrides one.
 */
open class EditorialFullScreenVideoTrackingModel : FullScreenVideoTrackingModel {
    override
    val playTrackingEname: String
        get() = "EditorialReviewVideoPlayFullscreen"

    override
    val pauseTrackingEname: String
        get() = "EditorialReviewVideoPauseFullscreen"

    override
    val backbuttonPressedEname: String
        get() = "EditorialReviewVideoFullscreenBack"

    override
    val muteStateIdentifier: String
        get() = "mute"

    override
    val unMuteStateIdentifier: String
        get() = "unmute"
}
