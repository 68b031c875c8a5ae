package com.library.zomato.ordering.nitro.locationselection

import android.os.Bundle
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.getBundleFromLocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ui.ILocationSearchViewModel
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity

/**
 * Location search opened from the ordering home ("source_screen" names the screen that opened it).
 * The picked location becomes the app's location, which the ordering screens observe, and goes back
 * to the caller as the activity result.
 */
class NewLocationSelectionActivity : LocationSearchActivity() {

    override fun getViewModel(bundle: Bundle?): ILocationSearchViewModel {
        val sourceScreen = bundle?.getString("source_screen")
        val config = LocationSearchActivityStarterConfig(
            source = LocationSearchSource.values().firstOrNull { it.source == sourceScreen }
        )
        return super.getViewModel(getBundleFromLocationSearchActivityStarterConfig(config))
    }
}
