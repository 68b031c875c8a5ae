/*
 * Holds one video item that Gson fills from JSON keys such as "url", "thumbnail" and "autoplay",
 * and serves it through the VideoDataInterface and VideoItem contracts. The overrides turn the raw
 * nullable fields into non-null values: a missing url or thumbnail url becomes "", a missing ratio
 * becomes 16/9, and autoplay is on only when the server sends 1. The playback flags and itemIndex
 * carry no JSON annotations and are kept only on the object.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.application.zomato.settings2.VideoItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.video.VideoDataInterface
import com.zomato.ui.android.mvvm.item.BaseDataItemViewModel
import com.zomato.zdatakit.restaurantModals.Restaurant2
import java.io.Serializable

abstract class VideoSnippetData(position: Int) : BaseDataItemViewModel<VideoDataInterface>(position),
    VideoItem, VideoDataInterface, Serializable {

    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("thumbnail")
    @Expose
    var thumbnail: VideoThumbnail? = null

    @SerializedName("restaurant")
    @Expose
    var restaurant: Restaurant2? = null

    @SerializedName("has_audio")
    @Expose
    var hasAudio: Int? = null

    @SerializedName("autoplay")
    @Expose
    private var autoPlay: Int? = null

    @SerializedName("aspect_ratio")
    @Expose
    private var aspectRatio: Float? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null

    var isSubtitleParsed: Boolean = false


    var itemIndex = -1

    @SerializedName("editorial_review")
    @Expose
    var editorialReview: EditorialReview? = null

    override var isAutoPlayTracked: Boolean = false

    override var isPaused: Boolean = false

    override var isPlaying: Boolean = false


    override val mediaSource: String
        get() = url ?: ""

    override val mediaThumb: String
        get() = thumbnail?.url ?: ""

    override fun getAspectRatio(): Float {
        // 16 / 9f is float division, about 1.78; with both operands as ints, 16 / 9 would give 1.
        return aspectRatio?.toFloat() ?: 16 / 9f
    }

    /**
     * Any other value, including null or 0, leaves autoplay off.
     */
    override val isAutoPlayEnabled: Boolean
        get() = autoPlay?.toInt() == 1

    override val videoUrl: String
        get() = url ?: ""

    // "-1" while itemIndex has not been assigned.
    override val videoItemIndex: String
        get() = "" + itemIndex

    override val videoResID: String
        get() = "" + restaurant?.id

    /**
     * The base tracking runs first, then the shared video tracker logs this item.
     */
    override fun trackImpression(position: Int) {
        super.trackImpression(position)
        VideoItem.VideoImpressionTracker.logImpression(this)
    }
}
