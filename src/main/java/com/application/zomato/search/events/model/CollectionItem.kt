/*
 * A collection card that parsing fills from JSON. Its image URL and deeplink serve as the labelled
 * item's primary and secondary text, and its top and bottom spacing come from a dimension
 * resource. An impression first sends the ad metadata, then a collection_impression event that
 * carries the id and the name, with empty strings for nulls. After that, shouldTrack stays false
 * for this instance.
 */
package com.application.zomato.search.events.model

import com.application.zomato.R
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.newRestaurant.items.LabelledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.view.ImpressionTrackable
import com.zomato.ui.android.mvvm.viewmodel.list.SpacingProvider
import com.zomato.zdatakit.restaurantModals.KeyValue

/**
 * Only subclasses can call the protected constructor, so instances come from parsing.
 */
class CollectionItem protected constructor() : TypedItem(0), LabelledItem, ImpressionTrackable, SpacingProvider {
    @SerializedName("ctl_id")
    @Expose
    var ctlId: Int? = null
        private set

    @SerializedName("name")
    @Expose
    var name: String? = null
        private set

    @SerializedName("img_url")
    @Expose
    private var imgUrl: String? = null

    @SerializedName("deeplink")
    @Expose
    private var deeplink: String? = null

    @SerializedName("ads_meta_data")
    @Expose
    var adsMetaData: ArrayList<KeyValue>? = null
        private set

    private var tracked = false

    override fun getType() = TypedItem.ctl

    /**
     * A missing image URL or deeplink is returned as an empty string, never as null.
     */
    override fun getPrimaryText() = imgUrl ?: ""

    override fun getSecondaryText() = deeplink ?: ""

    override fun shouldTrack() = !tracked

    override val topSpacing get() = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)

    /**
     * Each read of the bottom spacing goes through topSpacing, so it resolves the same dimension.
     */
    override val bottomSpacing get() = topSpacing

    override val endSpacing get() = -Integer.MAX_VALUE

    override fun trackImpression(position: Int) {
        JumboEventTracker.trackJadImpression(adsMetaData)
        JumboEvent.builder().setEventName("collection_impression")
                .setVariable1(ctlId?.toString() ?: "")
                .setVariable2(name ?: "")
                .send()
        tracked = true
    }
}
