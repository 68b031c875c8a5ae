/*
 * Shows a full-width image row that loads its picture on a later UI pass and opens its deeplink on
 * tap. It reports an impression at most once per ImageVM by clearing that model's shouldTrack
 * flag.
 */
package com.application.zomato.red.screens.common

import android.support.v7.widget.RecyclerView
import android.widget.ImageView

import com.application.zomato.R
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.resources.ResourceUtils

class ImageViewHolder2(private val imageView: ImageView, private val interactor: ImageInteractor) : RecyclerView.ViewHolder(imageView) {

    init {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        params.bottomMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)
        imageView.layoutParams = params
        // With a wrap-content height, this lets the row's height follow the image's aspect ratio.
        imageView.adjustViewBounds = true
    }

    fun bind(imageVM: ImageVM) {
        // Posted so the load runs on a later pass of the UI thread rather than during binding.
        imageView.post {
            ImageLoader.load(imageView, null, imageVM.imageUrl, 0)
        }
        imageView.setOnClickListener {
            // uniqueId is passed as the title argument.
            interactor.openDeeplinkWithTitle(imageVM.deeplink, imageVM.uniqueId)
        }
    }

    /**
     * Calling this again for the same ImageVM reports nothing, because the first call sets
     * shouldTrack to false.
     */
    fun trackImpression(imageVM: ImageVM) {
        if (imageVM.shouldTrack) {
            // The impression is reported through openDeeplink with the row's uniqueId.
            interactor.openDeeplink(imageVM.uniqueId)
            imageVM.shouldTrack = false
        }
    }

    interface ImageInteractor {
        fun openDeeplinkWithTitle(deeplink: String, title: String)
        fun openDeeplink(deeplink: String?)
    }
}
