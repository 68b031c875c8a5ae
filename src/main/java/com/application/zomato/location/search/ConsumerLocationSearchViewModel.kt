/*
 * Extends the shared location search view model with popular and recent location sections and with
 * the handling of a picked location. The repo's two LiveData lists are merged into curatedList.
 * Each update rebuilds that section's rows and, outside search mode, re-curates the list, where
 * addNonSearchSections appends the sections after the base ones. A picked address or location
 * either goes to LocationKit for an app-wide update and finishes through locationCallback, or
 * finishes the screen directly, as repo.shouldChangeLocationAppWide() decides.
 */
package com.application.zomato.location.search

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.ZomatoLocationCallback
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.model.ZomatoLocationDataMapper
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.search.recyclerview.data.LocationSearchRvData
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.nitro.header.model.NitroItemData

class ConsumerLocationSearchViewModel(private val repo: ConsumerLocationSearchRepo)
    : LocationSearchViewModel(repo) {

    /**
     * Null until the repo's list first arrives, and a null section is skipped with no header; an
     * empty recent list, by contrast, still adds the recent header with no rows.
     */
    private var popularSection: List<ListItem>? = null
    private var recentSection: List<ListItem>? = null

    /**
     * On success the location is sent out through finishActivityWithResultEvent; on error the
     * loader turned on in saveAddress or onLocationClick is hidden and a toast shows
     * getErrorMessage().
     */
    private val locationCallback = object : ZomatoLocationCallback {
        override fun onZomatoLocationSuccess(zomatoLocation: ZomatoLocation) {
            finishActivityWithResultEvent.value = zomatoLocation
        }

        override fun onZomatoLocationError() {
            showToastEvent.value = getErrorMessage()
            showLoaderEvent.value = false
        }
    }

    /**
     * Null values are skipped, so once a section has been built it is never reset to null here.
     */
    init {
        curatedList.addSource(repo.getPopularLocations()) {
            it?.let {
                forwardPopular(it)
            }
        }
        curatedList.addSource(repo.getRecentLocations()) {
            it?.let {
                forwardRecent(it)
            }
        }
    }

    override fun saveAddress(userAddress: UserAddress) {
        val location = ZomatoLocationDataMapper.mapUserAddressToZomatoLocation(userAddress)
        // Same branch as onLocationClick, with the address first mapped to a location and no click
        // tracking sent.
        if (repo.shouldChangeLocationAppWide()) {
            showLoaderEvent.value = true
            LocationKit.instance.updateZomatoLocation(location, locationCallback)
        } else {
            finishActivityWithResultEvent.value = location
        }
    }

    override fun onLocationClick(zomatoLocation: ZomatoLocation, identifier: String) {
        trackLocationClick(zomatoLocation, identifier)
        if (repo.shouldChangeLocationAppWide()) {
            showLoaderEvent.value = true
            LocationKit.instance.updateZomatoLocation(zomatoLocation, locationCallback)
        } else {
            finishActivityWithResultEvent.value = zomatoLocation
        }
    }

    override fun trackLocationClick(zomatoLocation: ZomatoLocation, identifier: String): Boolean {
        val result = super.trackLocationClick(zomatoLocation, identifier)
        // For recent and popular the lifecycle event is sent and true returned whatever the base
        // call gave; e.g. a row tagged popular sends selected_popular_location. Any other
        // identifier returns the base result.
        when (identifier) {
            "recent" -> {
                sendLocationSelectedLifecycleEvent("selected_recent_location")
                return true
            }
            "popular" -> {
                sendLocationSelectedLifecycleEvent("selected_popular_location")
                return true
            }
        }
        return result
    }

    /**
     * Popular is added before recent, each under its header, after whatever the base class added.
     */
    override fun addNonSearchSections(list: ArrayList<ListItem>) {
        super.addNonSearchSections(list)

        popularSection?.let {
            list.add(popularLocationsTitle)
            list.addAll(it)
        }
        recentSection?.let {
            list.add(recentLocationsTitle)
            list.addAll(it)
        }
    }

    private fun forwardPopular(list: List<ZomatoLocation>) {
        popularSection = buildItems(list, "popular")
        // In search mode only the stored section changes, and it is used the next time
        // curateAndSetList runs.
        if (!isInSearchMode()) {
            curateAndSetList()
        }
    }

    private fun forwardRecent(list: List<ZomatoLocation>) {
        recentSection = buildItems(list, "recent")
        if (!isInSearchMode()) {
            curateAndSetList()
        }
    }

    /**
     * The identifier tags each row with its section, and click handling relies on it to pick the
     * tracking event.
     */
    private fun buildItems(list: List<ZomatoLocation>, identifier: String): List<ListItem> {
        return list.withIndex().map {
            LocationItemData().apply {
                // Only the first row of each section gets a top separator; e.g. for three popular
                // locations row 0 gets it while rows 1 and 2 don't.
                if (it.index == 0) {
                    showTopSeparator = true
                }
                this.identifier = identifier
                this.title = it.value.entityName
                this.zomatoLocation = it.value
            }
        }
    }

    /**
     * Built once on first use, so the header string is read from resources only then.
     */
    private val popularLocationsTitle by lazy {
        NitroItemData(LocationSearchRvData.SECTION_HEADER).apply {
            title = ResourceUtils.getString(R.string.popular_locations_header)
        }
    }

    private val recentLocationsTitle by lazy {
        NitroItemData(LocationSearchRvData.SECTION_HEADER).apply {
            title = ResourceUtils.getString(R.string.app_recent_locations)
        }
    }

    class Factory(private val repo: ConsumerLocationSearchRepo) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and this type is always built, so the factory only fits
            // requests for ConsumerLocationSearchViewModel.
            return ConsumerLocationSearchViewModel(repo) as T
        }
    }
}
