/*
 * Collection item view model that logs an ad impression on every impression. For positions other
 * than -1, it also logs an expanded-collection impression or click with the tracking key, section
 * index, position and restaurant id, using 0 when the data or restaurant is null.
 */
package com.application.zomato.nitro.home.element.impl

import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.model.CollectionItem
import com.zomato.ui.android.mvvm.item.BaseDataItemViewModel

class HomeClickTrackerItem protected constructor() :
    BaseDataItemViewModel<CollectionItem>(0) {
    private var position = 0
    private var trackingKey: String? = null
    private var sectionIndex = 0
    override fun trackImpression(pos: Int) {
        super.trackImpression(pos)
        JumboEventTracker.trackJadImpression(innerData?.adsMetaData)
        // A position of -1 skips only the collection log; the ad impression above is still sent.
        if (position != -1) {
            JumboEventTracker.logCollectionExpandedImpression(
                trackingKey,
                innerData?.restaurant?.id ?: 0,
                sectionIndex,
                position
            )
        }
    }

    fun trackClick() {
        if (position != -1) {
            JumboEventTracker.logCollectionExpandedClick(
                trackingKey,
                innerData?.restaurant?.id ?: 0,
                sectionIndex,
                position
            )
        }
    }

}
