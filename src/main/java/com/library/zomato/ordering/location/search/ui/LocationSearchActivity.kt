/*
 * Lets the user search for a location, pick or add an address, or detect the current position, and
 * returns the chosen ZomatoLocation to the caller. onCreate binds the layout, builds the view
 * model from the intent extras, and then wires the list and the event observers. The view model
 * drives the screen through LiveData events. The activity turns those events into navigation,
 * toasts, a loader and app-wide location updates. Detection registers the view model with
 * LocationKit, and onDestroy removes it again. Permission results (code 3) and activity results
 * (code 1 and the add-address screen) feed back into detection or into the view model.
 */
package com.library.zomato.ordering.location.search.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.util.DiffUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.databinding.LocationActivitySearchBinding
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.ZomatoLocationCallback
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.getBundleFromLocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.getLocationSearchActivityStarterConfigFromBundle
import com.library.zomato.ordering.location.search.api.LocationSearchResultsFetcherImpl
import com.library.zomato.ordering.location.search.model.LocationSearchRepo
import com.library.zomato.ordering.location.search.recyclerview.LocationSearchRvAdapter
import com.library.zomato.ordering.location.search.recyclerview.RecyclerViewDiffCallback
import com.library.zomato.ordering.location.useraddress.UserAddressesFetcherImpl
import com.library.zomato.ordering.order.address.AddUserAddressActivity
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.commons.common.CleverTapManager
import com.zomato.commons.resources.KeyboardHelper
import com.zomato.ui.android.baseClasses.ZToolBarActivity
import com.zomato.ui.android.dialog.PermissionHelper
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.zdatakit.permissions.PermissionHelper.PermissionInfo
import com.zomato.zdatakit.permissions.PermissionHelper.hasLocationPermission

import java.io.Serializable

/**
 * Request code for the add-address screen, matched again in onActivityResult.
 */
private const val REQUEST_CODE_ADD_ADDRESS = 291

/**
 * Open, together with getViewModel, so a subclass can supply a different view model.
 */
open class LocationSearchActivity : ZToolBarActivity() {

    private lateinit var binding: LocationActivitySearchBinding

    /**
     * Created in setUpRecyclerView and read by the curatedList observer.
     */
    private var adapter: LocationSearchRvAdapter? = null

    /**
     * Assigned in onCreate before any setup. The code casts it to ZomatoLocationCallback and
     * LocationSearchRvAdapter.Interaction, so any implementation must also implement both, or
     * those casts throw ClassCastException.
     */
    private lateinit var viewModel: ILocationSearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.location_activity_search)
        // Must come before setUpRecyclerView and setUpEventListeners, because both read viewModel.
        viewModel = getViewModel(intent?.extras)
        setUpNewActionBar()
        setUpRecyclerView()
        setUpEventListeners()
    }

    private fun setUpEventListeners() {
        // The view model is registered as a location observer before detection starts, so it
        // receives the result; the matching removal is in onDestroy.
        viewModel.detectCurrentLocationEvent.observe(this, Observer<Void> {
            LocationKit.instance.addZomatoLocationObserver(viewModel as ZomatoLocationCallback)
            detectCurrentLocation()
        })
        viewModel.addAddressEvent.observe(this, Observer<Void> {
            // Opens the add-address screen with a fixed source extra; the new address comes back
            // through onActivityResult under REQUEST_CODE_ADD_ADDRESS.
            Intent(this, AddUserAddressActivity::class.java).apply {
                putExtra(
                    "address_source",
                    "O2_account_page"
                )
            }.run {
                startActivityForResult(this, REQUEST_CODE_ADD_ADDRESS)
            }
        })
        // Null is ignored; otherwise the location is returned to the caller under
        // "extra_zomato_location" with RESULT_OK, and the screen closes.
        viewModel.finishActivityWithResultEvent.observe(this, Observer<ZomatoLocation> {
            if (it != null) {
                Intent().apply { putExtra("extra_zomato_location", it as Serializable?) }
                    .run { setResult(Activity.RESULT_OK, this) }
                finish()
            }
        })
        // True shows the progress view and hides the keyboard, false hides the progress view, and
        // null leaves the view unchanged.
        viewModel.showLoaderEvent.observe(this, Observer<Boolean> {
            if (it != null) {
                binding.progressView.visibility = if (it == true) View.VISIBLE else View.GONE
                if (it) {
                    KeyboardHelper.hideKeyboard(this)
                }
            }
        })
        viewModel.showToastEvent.observe(this, Observer<String> {
            if (it != null) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })
        // Hands the chosen location to LocationKit, so the update is not limited to this screen.
        viewModel.changeLocationAppWideEvent.observe(this, Observer<ZomatoLocation> {
            if (it != null) {
                LocationKit.instance.updateZomatoLocation(it)
            }
        })
    }

    /**
     * Builds the view model of [LocationSearchActivity] from the starter config carried in [bundle].
     *
     * @param bundle the activity's extras, may be null
     * @return the viewModel of [LocationSearchActivity]
     */
    protected open fun getViewModel(bundle: Bundle?): ILocationSearchViewModel =
        ViewModelProviders.of(
            this,
            LocationSearchViewModel.Factory(
                LocationSearchRepo(
                    UserAddressesFetcherImpl(false),
                    LocationSearchResultsFetcherImpl(),
                    getLocationSearchActivityStarterConfigFromBundle(bundle)
                )
            )
        ).get(LocationSearchViewModel::class.java)

    companion object {
        // Packs the starter config into extras; the caller receives the picked location in its own
        // onActivityResult under requestCode.
        fun startActivity(
            activity: Activity,
            starterConfig: LocationSearchActivityStarterConfig,
            requestCode: Int
        ) {
            Intent(activity, LocationSearchActivity::class.java).run {
                putExtras(getBundleFromLocationSearchActivityStarterConfig(starterConfig))
                activity.startActivityForResult(this, requestCode)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpRecyclerView() {
        // The view model doubles as the adapter's interaction handler.
        adapter = LocationSearchRvAdapter(viewModel as LocationSearchRvAdapter.Interaction)
        binding.recyclerView.layoutManager = DisabledAnimationsLinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Hides the keyboard on any touch but returns false, so the list still scrolls and clicks
        // still reach the items.
        binding.recyclerView.setOnTouchListener { _, _ ->
            KeyboardHelper.hideKeyboard(this)
            false
        }

        // Diffs the adapter's current items (an empty list if there are none) against a copy of
        // the new list. Items are set before the dispatch, so the adapter's item count already
        // matches the new list when the notifications run.
        viewModel.curatedList.observe(this, Observer<List<ListItem>> {
            // calculating diff
            val oldItems: ArrayList<ListItem> = adapter?.getItems() ?: arrayListOf()
            val newItems = ArrayList(it)
            val diffResult =
                DiffUtil.calculateDiff(
                    RecyclerViewDiffCallback(oldItems, newItems)
                )
            // Setting new items
            adapter?.setItems(newItems)

            // dispatching new items
            diffResult.dispatchUpdatesTo(adapter!!)
        })
    }

    /**
     * Reports no support for predictive item animations, so the list does not run them when items
     * change.
     */
    class DisabledAnimationsLinearLayoutManager(context: Context) :
        LinearLayoutManager(context) {

        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // For request code 1, RESULT_OK retries detection and any other result clears the loader.
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    detectCurrentLocation()
                } else {
                    viewModel.showLoaderEvent.value = false
                }
            }
            REQUEST_CODE_ADD_ADDRESS -> {
                if (resultCode == Activity.RESULT_OK) {
                    (intent?.getSerializableExtra("address") as? UserAddress)?.let {
                        viewModel.saveAddress(it)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 3 is handled. If the first result is granted, an event is tracked and
        // detection runs. Otherwise the permission dialog is shown for the first permission. When
        // the arrays are empty, nothing happens.
        if (requestCode == 3) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CleverTapManager.pushEvent(
                    TrackerHelper.getClevertapEventWithDefaultProperties(
                        "Location_Permission_Given"
                    )
                )
                detectCurrentLocation()
            } else {
                if (permissions.isNotEmpty()) {
                    PermissionHelper.showPermissionDialog(
                        PermissionInfo(
                            permissions[0],
                            this
                        ),
                        this,
                        requestCode,
                        true,
                        null
                    )
                }
            }
        }
    }

    /**
     * Asks LocationKit for a manual fetch tied to this activity. The loader is shown only when
     * location permission is already held; without permission, the loader is left as it is.
     */
    private fun detectCurrentLocation() {
        LocationKit.instance.fetchZomatoLocationManual(this)
        if (hasLocationPermission(this)) {
            viewModel.showLoaderEvent.value = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer that the detect event registered, so LocationKit no longer holds
        // the view model after the screen is destroyed.
        LocationKit.instance.removeZomatoLocationObserver(viewModel as ZomatoLocationCallback)
    }
}
