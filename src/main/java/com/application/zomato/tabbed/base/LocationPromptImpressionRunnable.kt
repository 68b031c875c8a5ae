/*
 * Shows a prepared tooltip and then tracks a precise-location impression with the current place's
 * id and type, either of which may be null.
 */
package com.application.zomato.tabbed.base

import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.ui.android.nitro.NitroTooltip.Tooltip

internal class LocationPromptImpressionRunnable(private val tooltip: Tooltip) : Runnable {
    override fun run() {
        tooltip.show()
        ZTracker.trackHomeSetPreciseLocationImpression(
            LocationKit.place?.placeId,
            LocationKit.place?.placeType
        )
    }
}
