/*
 * Gives the gold plan page's video the URL, thumbnail and visibility values it needs, all read
 * from the videoData held by VideoVM. Each getter computes its value on every read, so it reflects
 * the current videoData.
 */
package com.application.zomato.red.planpage.presenter

import android.text.TextUtils
import android.view.View
import com.application.zomato.red.planpage.model.data.GoldPlanVideoData
import com.library.zomato.ordering.video.VideoVM

/**
 * Video view model for gold plan page.
 */
class PlanVideoViewModel(interaction : VideoVM.Interaction<in GoldPlanVideoData>?) : VideoVM<GoldPlanVideoData, VideoVM.Interaction<in GoldPlanVideoData>>(interaction) {

    val videoUrl : String?
        get() = videoData?.mediaLink

    /**
     * The thumbnail is read from mediaCaption, not from a separate image field.
     */
    val thumbnailUrl : String?
        get() = videoData?.mediaCaption

    /**
     * Exposes VideoVM's getPlayVisibility as a property.
     */
    val playVisibility2 : Int
        get() = getPlayVisibility()

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing or empty link gives GONE.
     */
    val videoUrlVisibility : Int
        get() = if (TextUtils.isEmpty(videoUrl)) View.GONE else View.VISIBLE

    val thumbnailVisibility : Int
        get() = if (TextUtils.isEmpty(thumbnailUrl)) View.GONE else View.VISIBLE
}
