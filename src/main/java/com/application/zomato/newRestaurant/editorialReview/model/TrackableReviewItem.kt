/*
 * Copies an editorial review's card fields into a list row and tracks its impression once per
 * shared flag. shouldTrack asks the FlagListener whether the key for this row's type is already
 * set, and trackImpression sends the ads metadata and then sets that flag, so later shouldTrack
 * calls return false.
 */
package com.application.zomato.newRestaurant.editorialReview.model

import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.zomato.restaurantkit.newRestaurant.listeners.FlagListener
import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.ui.android.model.TypedItem
import com.zomato.ui.android.mvvm.view.ImpressionTrackable
import com.zomato.zdatakit.restaurantModals.KeyValue

class TrackableReviewItem() : TypedItem(), NitroItem, ImpressionTrackable {

    private var title: String? = null
    private var subtitle: String? = null
    private var url: String? = null
    private var description: CharSequence? = null
    private var source: String? = null

    fun getTitle() = title

    fun getSubtitle() = subtitle

    fun getUrl() = url

    fun getDescription() = description

    fun getSource() = source

    fun getAuthor() = author


    private var author: String? = null

    private var trackedItems: ArrayList<KeyValue>? = null
    private var tracker: FlagListener? = null

    /**
     * The restaurant page's editorial review row (type 137, EditorialReviewViewHolder) from the review's card; its
     * impression is tracked with the review's ads metadata once per tracker flag.
     */
    constructor(review: EditorialReview, tracker: FlagListener?) : this() {
        val card = review.editorialReviewCard
        type = 137
        title = card?.title
        // The fields keep their own names, so subtitle holds the card's product image URL, url its
        // image URL, source its button text and author its tag text.
        subtitle = card?.productImageUrl
        url = card?.imageUrl
        description = card?.bodyText
        source = card?.buttonText
        author = card?.tagText
        trackedItems = review.adsMetaData
        this.tracker = tracker
    }

    override fun shouldTrack(): Boolean {
        // With no tracker this returns false, so nothing is tracked; the key is the type as text,
        // "137" for rows built from a review.
        return tracker?.isFlag(getTrackingKey())?.not() ?: false
    }

    override fun trackImpression(position: Int) {
        JumboEventTracker.trackJadImpression(trackedItems)
        tracker?.setFlag(getTrackingKey(), true)
    }

    private fun getTrackingKey(): String {
        return "" + type.toString()
    }
}
