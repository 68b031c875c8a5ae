/*
 * Video snippet that passes 1014 to VideoSnippetData and reports the SEEALL screen type.
 * LocationVideosResponse lists these items.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.application.zomato.settings2.VideoItem.VideoScreenType

class VerticalVideoSnippetData : VideoSnippetData(1014) {
    override
    val videoScreenType: VideoScreenType
        get() = VideoScreenType.SEEALL
}
