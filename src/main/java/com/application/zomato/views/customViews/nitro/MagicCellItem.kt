/*
 * Wraps a banner as a list item of type 128 that logs its impression only once. The banner's
 * isSelected flag records that it was tracked: trackImpression sets it, and after that shouldTrack
 * returns false. trackImpression sends a scroll-tracking event with the stored position and the
 * banner texts, followed by an ad impression built from the banner's ads metadata.
 */
package com.application.zomato.views.customViews.nitro

import com.application.zomato.analytics.JumboEventTracker
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.model.BannerData
import com.zomato.ui.android.mvvm.view.ImpressionTrackable

class MagicCellItem(private val magicCell: BannerData, private var position: Int) : NitroItem, ImpressionTrackable {

    val bannerData: BannerData
        get() = magicCell

    override fun shouldTrack(): Boolean {
        return !magicCell.isSelected
    }

    override fun trackImpression(index: Int) {
        // The flag is kept on the BannerData itself, so any other item wrapping the same instance
        // also stops tracking.
        magicCell.isSelected = true
        val title: String? = magicCell.title
        val subtitle: String? = magicCell.subtitle
        val deeplink: String? = magicCell.deeplinkUrl
        val tagTitle: String? = magicCell.tagTitle
        JumboEvent.builder()
            .setEventName("RestaurantPageScrollTracking")
            .setVariable1("" + position)
            .setVariable2("MagicCellShown")
            .setVariable3("" + (title ?: ""))
            .setVariable4("" + (subtitle ?: ""))
            .setVariable5("" + (deeplink ?: ""))
            .setVariable6("" + (tagTitle ?: ""))
            .send()

        JumboEventTracker.trackJadImpression(magicCell.adsMetaData)
    }

    override fun getType(): Int {
        return 128
    }

}
