/*
 * Video snippet that passes TypedItem.video to VideoSnippetData and always reports the HOMEPAGE
 * screen type.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.application.zomato.settings2.VideoItem.VideoScreenType
import com.zomato.ui.android.mvvm.item.TypedItem

class HorizontalVideoSnippetData : VideoSnippetData(TypedItem.video) {
    override
    val videoScreenType: VideoScreenType
        get() = VideoScreenType.HOMEPAGE
}
