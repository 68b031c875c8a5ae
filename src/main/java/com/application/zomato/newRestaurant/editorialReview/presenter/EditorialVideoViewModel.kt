/*
 * A bindable view model for one editorial video card that reads restaurant, title and know-more
 * data from the current video data and turns clicks into Interaction calls. Getters fall back to
 * empty strings or null when the data or its restaurant is missing. The wishlist click listener
 * either hands a logged-out user to the host or sends the new wishlist state and flips the local
 * flag, which the bookmark icon and color getters read.
 */
package com.application.zomato.newRestaurant.editorialReview.presenter

import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.animation.PressAnimator
import com.application.zomato.newRestaurant.editorialReview.model.data.VideoSnippetData
import com.application.zomato.upload.UploadManager3
import com.library.zomato.ordering.video.VideoVM
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceUtils

class EditorialVideoViewModel(interaction: Interaction?, private val position: Int): VideoVM<VideoSnippetData, EditorialVideoViewModel.Interaction>(interaction) {

    interface Interaction: VideoVM.Interaction<VideoSnippetData> {
        fun onRestaurantSelected(restaurantId: Int)
        fun onShare(text: String)
        fun onReviewSelected(videoData: VideoSnippetData)
        fun onWishlistToggled()
    }

    private val clickListener = View.OnClickListener { v -> toggleWishlist(v) }

    private fun isWishlisted() = videoData?.restaurant?.isUserWishlist ?: false

    fun getClickListener() : View.OnClickListener = clickListener

    fun getRestaurantName() = videoData?.restaurant?.name ?: ""

    fun getRestaurantThumbnail() = videoData?.restaurant?.thumbimage ?: ""

    fun getLocality() = videoData?.restaurant?.localityVerbose ?: ""

    fun getTitle() = videoData?.title

    fun getKnowMoreText() = videoData?.editorialReview?.knowMoreText

    /**
     * Null or empty know-more text hides the link with GONE.
     */
    fun getKnowMoreVisibility() = if (TextUtils.isEmpty(videoData?.editorialReview?.knowMoreText)) View.GONE else View.VISIBLE

    fun getShareLabel() = ResourceUtils.getString(R.string.action_share)

    fun getBookmarkIcon() = ResourceUtils.getString(if (isWishlisted()) R.string.iconfont_navbar_bookmark_filled_thick else R.string.iconfont_navbar_bookmark_thick)

    fun getBookmarkColor() = ResourceUtils.getColor(if (isWishlisted()) R.color.sushi_color_red else R.color.sushi_color_dark_grey)

    fun getSubtitle() = videoData?.subtitle

    fun onKnowMoreClicked() {
        videoData?.let {
            // Playback is paused before the host is told to open the review.
            explicitPause()
            interaction?.onReviewSelected(it)
        }
    }

    fun onRestaurantClicked() {
        videoData?.restaurant?.let { interaction?.onRestaurantSelected(it.id) }
    }

    fun onShareClicked() {
        // Nothing is sent when the review, its share data or its share text is null.
        videoData?.editorialReview?.shareData?.getShareText()?.let {
            interaction?.onShare(it)
        }
    }

    private fun toggleWishlist(view: View) {
        if (AppUtils.isLoggedIn()) {
            // animate the press
            val pressAnimator = PressAnimator(null)
            pressAnimator.animatePressWithOvershoot(view, false)

            // When offline, only the press animation runs and neither the server nor the local
            // flag changes.
            if (NetworkUtils.isNetworkConnectedGlobal()) {
                // The new state is computed before the flag flips: a restaurant not yet wishlisted
                // sends 1, then its flag becomes true; with no restaurant the id falls back to 0.
                UploadManager3.setWishlist(videoData?.restaurant?.id ?: 0, if (!isWishlisted()) 1 else 0)
                // update the local wishlist flag
                videoData?.restaurant?.setWishlistFlag(!isWishlisted())
                notifyPropertyChanged(57)
                notifyPropertyChanged(52)
            }
        } else {
            interaction?.onWishlistToggled()
        }
    }

    fun getPosition(): Int {
        return position
    }

    fun getPadding(): Float {
        return ResourceUtils.getDimension(R.dimen.nitro_padding_8)
    }

    fun getPlaceholderImage(): Int {
        return R.drawable.icon_ads_place_holder
    }

    fun getAspectRatio(): Int {
        return 4
    }
}
