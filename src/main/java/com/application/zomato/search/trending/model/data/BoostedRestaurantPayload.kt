/*
 * Wraps one promoted restaurant of an "element" item for the trending list and logs ad impressions
 * for it.
 */
package com.application.zomato.search.trending.model.data

import com.application.zomato.red.gold.DeeplinkContent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.ui.android.mvvm.view.ImpressionTrackable
import com.zomato.ui.android.mvvm.view.ListItem

class BoostedRestaurantPayload : TrendingSearchData.Payload, ListItem, ImpressionTrackable {
    override fun getType() = 1030

    @SerializedName("restaurant")
    @Expose
    val restaurant: DeeplinkContent? = null

    var position: Int = 0

    /**
     * True only when the restaurant and its trigger flag both exist and the flag is not triggered;
     * a missing restaurant or flag gives false.
     */
    override fun shouldTrack(): Boolean = !(restaurant?.triggerFlag?.triggered ?: true)

    override fun trackImpression(position: Int) {
        // Logs the impression first, then calls trigger on the flag.
        ZTracker.trackBoostedAd(restaurant?.adsMetaDeta, "impression")
        restaurant?.triggerFlag?.trigger()
    }
}
