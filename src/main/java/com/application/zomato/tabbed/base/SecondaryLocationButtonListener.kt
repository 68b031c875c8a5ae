/*
 * Handles the secondary button of the location prompt tooltip. It only dismisses the tooltip and
 * tracks the click with code 0; it opens no screen, and unlike the primary handler it needs no
 * activity.
 */
package com.application.zomato.tabbed.base

import android.view.View
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.ui.android.nitro.NitroTooltip.Tooltip

internal class SecondaryLocationButtonListener(
    private val tooltip: Tooltip,
    private val fragment: AbstractLocationTabFragment,
    private val prompt: ZomatoLocation.LocationPrompt
) : View.OnClickListener {
    override fun onClick(view: View?) {
        tooltip.dismiss()
        ZTracker.trackHomeSetPreciseLocationActionClicked(
            LocationKit.place?.placeId,
            LocationKit.place?.placeType,
            0 /* secondary button */
        )
    }
}
