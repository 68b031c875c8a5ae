/*
 * Video list item that adds an optional link and caption, passes an empty first argument and a
 * null fourth to ListVideoData, and never autoplays.
 */
package com.application.zomato.red.planpage.model.data

import com.application.zomato.newRestaurant.editorialReview.model.data.ListVideoData

class GoldPlanVideoData(mediaSource: String, mediaThumb: String, val mediaLink: String?, val mediaCaption: String?) : ListVideoData("", mediaSource, mediaThumb, null) {

    override val isAutoPlayEnabled: Boolean
        get() = false

}
