/*
 * Wraps a media source and thumbnail as VideoData that is also a VideoItem. It reports its resId,
 * its URL and the EDITORIAL screen type to video tracking, and leaves the item index empty.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.application.zomato.settings2.VideoItem
import com.application.zomato.settings2.VideoItem.VideoScreenType
import com.library.zomato.ordering.video.VideoData

open class ListVideoData(var resId: String, mediaSource: String, mediaThumb: String, private val aspectRatio: Float?) : VideoData(mediaSource, mediaThumb), VideoItem {
    override val videoResID: String
        get() = resId

    override val videoUrl: String
        get() = this.mediaSource

    override val videoItemIndex: String
        get() = ""

    override val videoScreenType: VideoScreenType
        get() = VideoScreenType.EDITORIAL

    /**
     * Runs the parent's impression tracking first, then logs through VideoImpressionTracker via
     * trackVideoImpression, which subclasses may override.
     */
    override fun trackImpression(position: Int) {
        super.trackImpression(position)
        trackVideoImpression()
    }

    open fun trackVideoImpression() {
        VideoItem.VideoImpressionTracker.logImpression(this)
    }

    /**
     * Falls back to 1.7777778f when no ratio was given. A given value such as 1.5f passes through
     * unchanged.
     */
    override fun getAspectRatio(): Float {
        var aspectRatio = aspectRatio
        if (aspectRatio == null) {
            aspectRatio = 1.7777778f
        }
        return aspectRatio!!
    }
}
