/*
 * Keeps the app's current Zomato location in step with device fixes, address changes and finished
 * uploads, as a singleton registered both as a location callback and as an upload callback. Device
 * fixes go to the base class, and server lookups go through HomeDataSource. The nested Callback
 * classes turn each HomeData reply into a stored location, a Resource posted to the HomeRepoHolder
 * repo and listener calls. Replies that yield a location then call applyCityDetails, which copies
 * the current city into preferences, the app, OrderSDK and PaymentsSession.
 */
package com.application.zomato.location

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.text.TextUtils
import com.application.zomato.app.ZomatoApp
import com.application.zomato.tabbed.home.HomeDataSource
import com.application.zomato.tabbed.home.HomeRepoHolder
import com.application.zomato.tabbed.model.HomeData
import com.library.zomato.ordering.api.UploadManager
import com.library.zomato.ordering.api.UploadManagerCallback
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.ZomatoLocationCallback
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.model.ZomatoLocationDataMapper
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.network.Callback
import com.zomato.commons.network.Resource
import com.zomato.commons.resources.AppPreferences
import com.zomato.library.payments.common.PaymentsSession

object AppLocationManager : BaseLocationManager(), LocationCallback2, UploadManagerCallback {

    /**
     * Read from the app instance on first use of the object, before init registers on it.
     */
    @SuppressLint("StaticFieldLeak")
    val locationSource: LocationFetcher = ZomatoApp.getInstance().locationFetcher
    /**
     * Cleared by the first HomeLocationCallback success, so trackHomeLocation runs once for the
     * life of this object.
     */
    var firstFetch = true


    /**
     * Runs on first access: it registers for location and upload events, then applies whatever
     * city getCurrentCity returns at that moment.
     */
    init {
        locationSource.addCallback(this);
        UploadManager.addCallback(this)
        applyCityDetails()
    }

    override fun onLocationPending() {

    }

    override fun onLocationRequested() {

    }

    /**
     * Sets the fetchZomatoLocation flag when the fetcher reports zomatoFetched, and
     * onFetchFinished reads that flag.
     */
    override fun onLocationUpdated(loc: Location) {
        if (locationSource.zomatoFetched) {
            fetchZomatoLocation = true
        }
        onLocationSuccess(loc)
    }

    override fun onLocationStopped() {
    }

    override fun onFetchFinished() {
        // Raises an error only when neither zomatoFetched nor the fetchZomatoLocation flag is set.
        if (!locationSource.zomatoFetched && !fetchZomatoLocation)
            onLocationError()
    }

    override fun onLocationUnavailable() {
        onLocationError()
    }

    override fun onPermissionDenied() {
        onLocationError()
    }

    override fun uploadStarted(eventType: Int, uniqueId: Int, source: String?, account: Any?) {

    }

    override fun uploadFinished(eventType: Int, uniqueId: Int, status: Int, account: Any?, responseCode: Int, success: Boolean, errorMessage: String?) {
        // Acts only on successful uploads of event type 1801 whose status equals the current
        // addressId, e.g. status 42 with addressId 42 re-sends the entity id, type and
        // coordinates, while 42 with 7 does nothing.
        if (eventType == 1801) {
            if (success) {
                val currentLoc: ZomatoLocation? = getCurrentZomatoLocation()
                if (currentLoc !== null && status == currentLoc.addressId) {
                    val fakeLocation = ZomatoLocation().apply {
                        entityId = currentLoc.entityId
                        entityType = currentLoc.entityType
                        entityLatitude = currentLoc.entityLatitude
                        entityLongitude = currentLoc.entityLongitude
                    }
                    updateZomatoLocation(fakeLocation, ForwardingLocationCallback())
                }
            }
        }
    }

    override fun fetchLocation(activity: Activity) {
        ZomatoApp.getInstance().fetchLocation(activity)
    }

    /**
     * The reply goes to HomeLocationCallback, which reports to this object's own
     * onZomatoLocationSuccess or onZomatoLocationError.
     */
    override fun fetchZomatoLocation(lat: Double, lng: Double, force: Boolean, callback: ZomatoLocationCallback) {
        val ds = HomeDataSource()
        ds.fetchHome(lat, lng, force, HomeLocationCallback())
    }

    override fun updateZomatoLocation(zomatoLocation: ZomatoLocation, callback: ZomatoLocationCallback) {
        val ds = HomeDataSource()
        ds.updateLocation(zomatoLocation, UpdateLocationCallback(callback))
    }

    /**
     * Stores the mapped address and posts loading before the request, so observers see loading
     * ahead of the success or error that LocationUpdateCallback posts.
     */
    override fun updateAddress(userAddress: UserAddress) {
        val zomatoLocation = ZomatoLocationDataMapper.mapUserAddressToZomatoLocation(userAddress)
        updateZomatoLocation(zomatoLocation)
        HomeRepoHolder.getRepo().postResource(Resource.loading())
        val ds = HomeDataSource()
        ds.updateLocation(zomatoLocation, LocationUpdateCallback())
    }

    private class LocationUpdateCallback() : Callback<HomeData> {
        override fun onSuccess(response: HomeData) {
            HomeRepoHolder.getRepo().postResource(Resource.success(response))

            val zomatoLocation = response.location
            // A reply without a location is still posted as success, but the stored location and
            // city are left unchanged.
            if (zomatoLocation != null) {
                updateZomatoLocation(zomatoLocation, false)
                applyCityDetails()
            }
        }

        override fun onFailure(error: Throwable?) {
            HomeRepoHolder.getRepo().postResource(Resource.error())
        }
    }

    private class UpdateLocationCallback(private val callback: ZomatoLocationCallback) : Callback<HomeData> {
        override fun onSuccess(response: HomeData) {
            val zomatoLocation = response.location
            if (zomatoLocation != null) {
                updateZomatoLocation(zomatoLocation)
                HomeRepoHolder.getRepo().postResource(Resource.success(response))
                callback.onZomatoLocationSuccess(zomatoLocation)
                applyCityDetails()
            } else {
                // A missing location becomes an error for the caller, and nothing is posted to the
                // repo on this path.
                onFailure(null)
            }
        }

        override fun onFailure(error: Throwable?) {
            callback.onZomatoLocationError()
        }
    }

    /**
     * Handles upload-triggered updates by ignoring success and sending errors to the manager's
     * onZomatoLocationError.
     */
    private class ForwardingLocationCallback : ZomatoLocationCallback {
        override fun onZomatoLocationSuccess(zomatoLocation: ZomatoLocation) {

        }

        override fun onZomatoLocationError() {
            AppLocationManager.onZomatoLocationError()
        }
    }

    private class HomeLocationCallback : Callback<HomeData> {
        override fun onFailure(error: Throwable?) {
            AppLocationManager.onZomatoLocationError()
            val app = ZomatoApp.getInstance()
            // Sets STATUS_PLACE_FAILED and restarts the device location fetch after a failed home call.
            app.locationStatus = LocationFetcher.STATUS_PLACE_FAILED
            app.locationFetcher.fetch()
        }

        override fun onSuccess(response: HomeData) {
            HomeRepoHolder.getRepo().postResource(Resource.success(response))
            // A reply without a location counts as a location error, even though the HomeData was
            // already posted as success.
            val zomatoLocation = response.location
            if (zomatoLocation != null) {
                AppLocationManager.onZomatoLocationSuccess(zomatoLocation)
            } else {
                AppLocationManager.onZomatoLocationError()
            }

            val zomatoLocation2 = response.location
            // Listeners are notified only when the entity name is non-empty; otherwise, or with no
            // location, the name is cleared.
            if (zomatoLocation2 != null) {
                AppLocationManager.locationSource.entityId = zomatoLocation2.entityId
                ZomatoApp.getInstance().locationStatus = 3
                if (TextUtils.isEmpty(zomatoLocation2.entityName)) {
                    AppLocationManager.locationSource.clearEntityName()
                } else {
                    AppLocationManager.locationSource.setEntityNameLoaded()
                    AppLocationManager.locationSource.notifyListeners()
                }
            } else {
                AppLocationManager.locationSource.clearEntityName()
            }

            applyCityDetails()
            if (firstFetch) {
                firstFetch = false
                trackHomeLocation()
            }
        }

    }

    private fun applyCityDetails() {
        val city: City? = getCurrentCity()
        if (city != null) {
            // Does nothing while getCurrentCity is null, and the metric flag is the text of the
            // inverse of useMiles(), e.g. a city using miles stores "false".
            AppPreferences.putString("city_details_is_metric", (!city.useMiles()).toString())
            // The same city id goes to preferences under two keys, to the app, to OrderSDK and to
            // the PaymentsSession mode.
            AppPreferences.putInt("o2_city_id", city.id)
            ZomatoApp.getInstance().cityId = city.id
            OrderSDK.getInstance().setConsumerCityId(city.id)
            OrderSDK.getInstance().city_id = city.id
            PaymentsSession.getInstance().mode = city.id
            AppPreferences.putInt("city_id", city.id)
        }
    }

    /**
     * Reads place and entity values from LocationKit when called, so place fields are null when
     * LocationKit.place is null.
     */
    private fun trackHomeLocation() {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("HomeLocationLoaded")
                .setVariable1(LocationKit.place?.placeId)
                .setVariable2(LocationKit.place?.placeType)
                .setVariable5(LocationKit.entityId.toString())
                .setVariable6(LocationKit.entityType)
                .build())
    }
}
