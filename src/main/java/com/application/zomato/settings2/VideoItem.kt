/*
 * Describes a video entry by id, URL, index and screen type, and logs its impressions.
 * VideoImpressionTracker sends one JumboEvent named editorialimpression. Its four variables are
 * those properties in that order, with the screen type sent as the enum's lowercase string value.
 */
package com.application.zomato.settings2

import com.zomato.commons.logging.jumbo.JumboEvent

interface VideoItem {
    val videoResID: String

    val videoUrl: String

    val videoItemIndex: String

    val videoScreenType: VideoScreenType

    enum class VideoScreenType constructor(private val value: String) {
        HOMEPAGE("homepage"), SEEALL("seeall"), EDITORIAL("editorial");

        override fun toString(): String {
            return this.value
        }
    }

    object VideoImpressionTracker {
        fun logImpression(itemBase: VideoItem) {
            JumboEvent.builder()
                .setEventName("editorialimpression")
                .setVariable1(itemBase.videoResID)
                .setVariable2(itemBase.videoUrl)
                .setVariable3(itemBase.videoItemIndex)
                .setVariable4(itemBase.videoScreenType.toString()).send()
        }
    }
}
