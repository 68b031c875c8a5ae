/*
 * Handles the primary button of the location prompt tooltip: it opens location search in
 * SearchType.PRECIZE mode, dismisses the tooltip and tracks the click with code 1. All three steps
 * are skipped when the fragment has no activity, and in that case the tooltip stays open.
 */
package com.application.zomato.tabbed.base

import android.view.View
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.ui.android.nitro.NitroTooltip.Tooltip

internal class PrimaryLocationButtonListener(
    private val tooltip: Tooltip,
    private val fragment: AbstractLocationTabFragment,
    private val prompt: ZomatoLocation.LocationPrompt
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.let {
            LocationKit.instance.startLocationSearchActivity(it, LocationSearchActivityStarterConfig(
                searchType = SearchType.PRECIZE
            ))
            tooltip.dismiss()
            ZTracker.trackHomeSetPreciseLocationActionClicked(
                LocationKit.place?.placeId,
                LocationKit.place?.placeType,
                1 /* primary button */
            )
        }
    }
}
