/*
 * Adapts an optional editorial review video to the video player's data interface, holding the
 * playback state flags and first or last position markers that list callbacks set.
 */
package com.application.zomato.newRestaurant.items

import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewVideo
import com.library.zomato.ordering.video.VideoDataInterface
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.listener.ItemBoundaryListener
import java.io.Serializable

class EditorialVideoItem(private val video: EditorialReviewVideo?) :
    TypedItem(TypedItem.resVideo), VideoDataInterface, ItemBoundaryListener, Serializable {

    override var isAutoPlayTracked: Boolean = false
    override var isPaused: Boolean = false
    override var isPlaying: Boolean = false

    /**
     * Kept false until ItemBoundaryListener callbacks mark the item as first or last in its list.
     */
    private var isFirstItem: Boolean = false
    private var isLastItem: Boolean = false

    fun isLastItem(): Boolean {
        return isLastItem
    }

    override fun setLastItemData(lastItem: Boolean) {
        isLastItem = lastItem
    }

    fun isFirstItem(): Boolean {
        return isFirstItem
    }

    override fun setFirstItemData(firstItem: Boolean) {
        isFirstItem = firstItem
    }

    /**
     * Empty when there is no video or no url; the thumbnail below follows the same rule.
     */
    override val mediaSource: String
        get() = video?.url ?: ""

    override val mediaThumb: String
        get() = video?.thumbObj?.thumbUrl ?: ""

    /**
     * The fallback is float division, 16 / 9f ≈ 1.78, not the integer 1.
     */
    override fun getAspectRatio(): Float = video?.aspect_ratio ?: 16 / 9f

    /**
     * These items never autoplay, whatever the video data holds.
     */
    override val isAutoPlayEnabled: Boolean
        get() = false
}
