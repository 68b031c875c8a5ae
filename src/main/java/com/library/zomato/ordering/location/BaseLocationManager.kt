package com.library.zomato.ordering.location

import android.app.Activity
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.location.internal.getLatLngFromCache
import com.library.zomato.ordering.location.internal.getZomatoLocationFromCache
import com.library.zomato.ordering.location.internal.updateLatLngInCache
import com.library.zomato.ordering.location.internal.updateZomatoLocationInCache
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.common.CleverTapManager
import com.zomato.commons.common.EventPayload
import com.zomato.ui.android.util.UiUtils
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The base class that gives you [Location] [LatLng] and/or [ZomatoLocation] functionality together or independently.
 *
 * Note: For now, if you want to fetch the [ZomatoLocation], you have no choice but to also fetch the [Location].
 *
 * For the above reason, this class also takes care of caching the [Location] as a [LatLng].
 */
abstract class BaseLocationManager : LocationCache, LocationCallback, LocationFetcher,
    ZomatoLocationCallback, ZomatoLocationFetcher, ZomatoLocationUpdater {

    // Collection of weakly reference location observers
    private val locationObservers by lazy { CopyOnWriteArrayList<WeakReference<LocationCallback>>() }
    // Collection of weakly reference zomato location observers
    private val zomatoLocationObservers: CopyOnWriteArrayList<WeakReference<ZomatoLocationCallback>> by lazy { CopyOnWriteArrayList<WeakReference<ZomatoLocationCallback>>() }
    // The current latitude
    private var lat: Double = 0.0
    // The current longitude
    private var lon: Double = 0.0
    // Whether the [ZomatoLocation] should be fetched
    protected var fetchZomatoLocation = false
    // The cached [ZomatoLocation]. This property is either read from the cache on first access,
    // or set when [updateZomatoLocation] is called
    private var cachedZomatoLocation: ZomatoLocation? = null
    // Whether this is a manual location request
    private var manualLocationRequest: Boolean = false

    /**
     * Seeds lat and lon from the cache, so getCurrentLat and getCurrentLong return the last cached
     * position before any fetch completes.
     */
    init {
        initLatLng()
    }

    /**
     * Location observers are notified, and the position cached, before the zomato fetch starts.
     * The manual flag is cleared after the call, so it applies only to this one request.
     */
    override fun onLocationSuccess(location: Location) {
        // Update the latitude and longitude
        updateLatLng(location)
        // Check if we need to fetch the zomato location
        if (fetchZomatoLocation) {
            // Fetch the zomato location
            fetchZomatoLocation(location.latitude, location.longitude, manualLocationRequest, this)
            // Reset this manual location flag
            manualLocationRequest = false
        }
    }

    /**
     * The zomato error is only reported when a zomato fetch was pending. fetchZomatoLocation is
     * left set here, so a later onLocationSuccess still starts the zomato fetch.
     */
    override fun onLocationError() {
        // Reset this manual location flag
        manualLocationRequest = false
        // Notify all observers of location failure
        notifyLocationError()
        // Check if we need to fetch the zomato location
        if (fetchZomatoLocation) {
            // Notify all observers of zomato location failure
            notifyZomatoLocationError()
        }
    }

    /**
     * The flag is cleared first, so a location success arriving during the update does not start
     * another zomato fetch.
     */
    override fun onZomatoLocationSuccess(zomatoLocation: ZomatoLocation) {
        // Update flag
        fetchZomatoLocation = false
        // Update the existing zomato location with this new one.
        updateZomatoLocation(zomatoLocation)
    }

    override fun onZomatoLocationError() {
        // Update flag
        fetchZomatoLocation = false
        // Notify all observers of zomato location failure
        notifyZomatoLocationError()
    }

    /**
     * Adds a [LocationCallback] observer weak reference to a [CopyOnWriteArrayList] so that
     * whoever wants location updates can get the update while not worrying about leaking anything
     */
    override fun addLocationObserver(observer: LocationCallback) {
        // Duplicates are not checked here, unlike zomato observers. An observer added twice is
        // notified twice, and each remove drops only one entry.
        locationObservers.add(WeakReference(observer))
    }

    /**
     * Removes a [LocationCallback] observer currently in the [locationObservers]
     */
    override fun removeLocationObserver(observer: LocationCallback) {
        // Only the first matching entry is removed. The immediate return means the index shift
        // after removeAt never matters. Cleared references never match, so they remain and are
        // skipped on notify.
        val size = locationObservers.size

        for (i in 0 until size) {
            val weakReference = locationObservers[i]
            if (weakReference.get() == observer) {
                locationObservers.removeAt(i)
                return
            }
        }
    }

    /**
     * Adds a [ZomatoLocationCallback] observer weak reference to a [CopyOnWriteArrayList] so that
     * whoever wants zomato location updates can get the update while not worrying about leaking anything
     */
    override fun addZomatoLocationObserver(observer: ZomatoLocationCallback) {
        // A reference whose observer has been collected returns null and never counts as a match.
        zomatoLocationObservers.forEach {
            if (it.get() == observer) {
                return
            }
        }

        zomatoLocationObservers.add(WeakReference(observer))
    }

    /**
     * Removes a [ZomatoLocationCallback] observer currently in the [zomatoLocationObservers]
     */
    override fun removeZomatoLocationObserver(observer: ZomatoLocationCallback) {
        val size = zomatoLocationObservers.size

        for (i in 0 until size) {
            val weakReference = zomatoLocationObservers[i]
            if (weakReference.get() == observer) {
                zomatoLocationObservers.removeAt(i)
                return
            }
        }
    }

    /**
     * Fetches the Zomato Location ([ZomatoLocation] instead of [Location])
     * Internally fetches the [Location] as well.
     */
    override fun fetchZomatoLocation(activity: Activity) {
        // Set flag to fetch zomato location
        fetchZomatoLocation = true
        // Fetch the location
        fetchLocation(activity)
    }

    /**
     * Fetches the Zomato Location ([ZomatoLocation] instead of [Location])
     * Internally fetches the [Location] as well.
     */
    override fun fetchZomatoLocationManual(activity: Activity) {
        // Set flag that this is a manual location request
        manualLocationRequest = true
        // Fetch the location
        fetchZomatoLocation(activity)
    }

    override fun getCurrentLat() = lat

    override fun getCurrentLong() = lon

    override fun getCurrentPlace() = getCurrentZomatoLocation()?.place

    override fun getCurrentCity() = getCurrentZomatoLocation()?.city

    /**
     * Gets the default Zomato location that was set during the last location fetch
     * @return The Zomato location if there was one. Else fetches and sets it from the cache
     */
    override fun getCurrentZomatoLocation(): ZomatoLocation? {
        // The cache is re-read on every call while it yields null, not just on the first access.
        if (cachedZomatoLocation == null) {
            cachedZomatoLocation = getZomatoLocationFromCache()
        }

        return cachedZomatoLocation
    }

    /**
     * Updates the Zomato location. This method also does what needs to be done when a location changes i.e.
     * track the change, update the caches and notify all callbacks.
     */
    override fun updateZomatoLocation(zomatoLocation: ZomatoLocation, notifyObservers: Boolean) {
        // The old place is read before cachedZomatoLocation is overwritten, so the tracking event
        // gets both the old and the new place.
        val oldPlaceId = cachedZomatoLocation?.place?.placeId
        val oldPlaceType = cachedZomatoLocation?.place?.placeType

        // Track the location change event
        ZTracker.trackAppLocationChanged(oldPlaceId, oldPlaceType, zomatoLocation.place?.placeId, zomatoLocation.place?.placeType)

        // Setup the user profile as it would change according to the lat-lng
        // If the user is already logged in
        if (UiUtils.isLoggedIn()) {
            // Setup clevertap user profile
            val userPayload = EventPayload.UserPayload()
                    .withIdentity(PreferencesManager.getUserID())
                    .withLatitude(zomatoLocation.entityLatitude)
                    .withLongitude(zomatoLocation.entityLongitude)
                    .withPlaceId(zomatoLocation.place?.placeId)
                    .withCityId(zomatoLocation?.city?.id ?: 0)
            // When the location has no city, the city id is sent as 0.
            CleverTapManager.pushProfile(userPayload)
        }

        // Refresh CleverTap
        CleverTapManager.refreshCleverTap()

        // Update zomato location in the class object
        cachedZomatoLocation = zomatoLocation
        // Update the cached zomato location
        updateZomatoLocationInCache(zomatoLocation)

        // Notify the callbacks
        if (notifyObservers) {
            // Both caches are updated before observers run, so an observer calling
            // getCurrentZomatoLocation sees the new value.
            notifyZomatoLocationSuccess(zomatoLocation)
        }
    }

    /**
     * Implemented by the subclass to fetch the actual [ZomatoLocation]
     */
    abstract fun fetchZomatoLocation(latitude: Double, longitude: Double, manualRequest: Boolean, callback: ZomatoLocationCallback)

    /**
     * Runs from init, before any subclass constructor body, so it must not depend on subclass
     * state.
     */
    private fun initLatLng() {
        val latLng = getLatLngFromCache()
        lat = latLng.latitude
        lon = latLng.longitude
    }

    /**
     * Updates and caches the latitude and longitude, then notifies the observers
     */
    private fun updateLatLng(location: Location) {
        lat = location.latitude
        lon = location.longitude
        // The cache is written before observers run, so they read the new position.
        updateLatLngInCache(LatLng(lat, lon))
        notifyLocationSuccess(location)
    }

    /**
     * Notifies success to all observers
     */
    private fun notifyLocationSuccess(location: Location) {
        // Iteration works on a snapshot of the list, so observers can add or remove themselves
        // inside the callback. Collected references are skipped.
        locationObservers.forEach {
            it.get()?.onLocationSuccess(location)
        }
    }

    /**
     * Notifies failure to all observers
     */
    private fun notifyLocationError() {
        locationObservers.forEach {
            it.get()?.onLocationError()
        }
    }

    /**
     * Notifies success to all observers
     */
    private fun notifyZomatoLocationSuccess(location: ZomatoLocation) {
        zomatoLocationObservers.forEach {
            it.get()?.onZomatoLocationSuccess(location)
        }
    }

    /**
     * Notifies failure to all observers
     */
    private fun notifyZomatoLocationError() {
        zomatoLocationObservers.forEach {
            it.get()?.onZomatoLocationError()
        }
    }
}
