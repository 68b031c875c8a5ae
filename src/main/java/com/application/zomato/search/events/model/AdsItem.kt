/*
 * An event list row that parsing fills from JSON. An impression sends its ad metadata to the
 * tracker once and then sets the flag, so shouldTrack is false for this instance from then on.
 */
package com.application.zomato.search.events.model

import com.application.zomato.analytics.JumboEventTracker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.mvvm.view.ImpressionTrackable
import com.zomato.ui.android.mvvm.view.ListItemWithId
import com.zomato.zdatakit.restaurantModals.Event
import com.zomato.zdatakit.restaurantModals.KeyValue

class AdsItem : Event(), ListItemWithId, ImpressionTrackable {
    @SerializedName("ads_meta_data")
    @Expose
    var adsMetaData: ArrayList<KeyValue>? = null
        private set

    private var tracked = false

    override fun shouldTrack() = !tracked

    override fun trackImpression(position: Int) {
        JumboEventTracker.trackJadImpression(adsMetaData)
        tracked = true
    }

    /**
     * The fixed view type 1024 keeps these rows apart from DateItem rows, which use 1025.
     */
    override fun getType() = 1024

    override val id get() = eventId.toString()
}
