package com.library.zomato.ordering.nitro.locationselection

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.api.LocationSearchResultsFetcherImpl
import com.library.zomato.ordering.location.search.model.LocationSearchRepo
import com.library.zomato.ordering.location.search.ui.ILocationSearchViewModel
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel
import com.library.zomato.ordering.location.useraddress.UserAddressesFetcherImpl
import java.io.Serializable

/**
 * Location search opened from the ordering home ("source_screen" names the screen that opened it).
 * The picked location becomes the app's location, which the ordering screens observe, and goes back
 * to the caller as the activity result. The menu and the cart ("fromDeliveryMenuActivity") read a
 * saved address picked here as result 101 with the address under "addressSelectedBundle".
 */
class NewLocationSelectionActivity : LocationSearchActivity() {

    /** The screen's repository, whose saved addresses hand a picked one back whole. */
    private var repo: LocationSearchRepo? = null
    private var model: ILocationSearchViewModel? = null

    override fun getViewModel(bundle: Bundle?): ILocationSearchViewModel {
        val sourceScreen = bundle?.getString("source_screen")
        val config = LocationSearchActivityStarterConfig(
            source = LocationSearchSource.values().firstOrNull { it.source == sourceScreen }
        )
        val searchRepo = LocationSearchRepo(UserAddressesFetcherImpl(false), LocationSearchResultsFetcherImpl(), config)
        repo = searchRepo
        return ViewModelProviders.of(this, LocationSearchViewModel.Factory(searchRepo))
            .get(LocationSearchViewModel::class.java).also { model = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val picks = model?.finishActivityWithResultEvent ?: return
        if (!intent.getBooleanExtra("fromDeliveryMenuActivity", false)) return
        picks.removeObservers(this)
        picks.observe(this, Observer<ZomatoLocation> { picked ->
            if (picked == null) return@Observer
            val address = repo?.userAddresses?.value?.firstOrNull { it.id == picked.addressId }
            if (address != null) {
                val selected = Bundle().apply { putSerializable("BUNDLE_KEY_SELECTED_ADDRESS", address) }
                setResult(101, Intent().putExtra("addressSelectedBundle", selected))
            } else {
                setResult(Activity.RESULT_OK, Intent().putExtra("extra_zomato_location", picked as Serializable))
            }
            finish()
        })
    }
}
