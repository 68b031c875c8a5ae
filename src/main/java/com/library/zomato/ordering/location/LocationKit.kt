/*
 * Provides a process-wide LocationKit singleton. It forwards every location read, observer
 * registration, fetch and update to the BaseLocationManager supplied by a LocationKitCommunicator,
 * and it passes location-search launches to the communicator itself. init must run before any
 * companion property or instance method is used, because they all go through the lateinit
 * currentKit. The companion properties fetch live values from that instance on each access. They
 * fall back to 0 or an empty string when there is no current city or location.
 */
package com.library.zomato.ordering.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarter
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.zomato.zdatakit.location.PlaceInfo

class LocationKit : LocationCache,
    LocationFetcher,
    ZomatoLocationFetcher,
    ZomatoLocationUpdater,
    LocationSearchActivityStarter {
    companion object {
        /**
         * Holds the single kit. The kit references a communicator that exposes a Context, so
         * lint's static-field-leak warning is suppressed for this static reference.
         */
        @SuppressLint("StaticFieldLeak")
        private lateinit var currentKit: LocationKit

        /**
         * These fields are written only by the private setters below; the matching getters read
         * from the instance instead.
         */
        private var cachedLon: Double = 0.0
        private var cachedLat: Double = 0.0
        private var cachedCity: City? = null
        private var cachedCityId = 0
        private var cachedEntityId = 0
        private var cachedEntityType = ""
        private var cachedAddressId = 0
        private var cachedPlace: PlaceInfo? = null
        private var cachedZomatoLocation: ZomatoLocation? = null

        /**
         * Reading this before init throws UninitializedPropertyAccessException from the lateinit
         * field. The private setter means only companion code such as init can replace the kit.
         */
        var instance: LocationKit
            private set(value) {
                currentKit = value
            }
            get() {
                return currentKit
            }

        var lat: Double
            private set(value) {
                cachedLat = value
            }
            get() {
                return instance.getCurrentLat()
            }

        var lon: Double
            private set(value) {
                cachedLon = value
            }
            get() {
                return instance.getCurrentLong()
            }

        /**
         * Returns 0 when the manager has no current city.
         */
        var cityId: Int
            private set(value) {
                cachedCityId = value
            }
            get() {
                return instance.getCurrentCity()?.id ?: 0
            }


        /**
         * JvmStatic lets Java callers use LocationKit.getEntityId() directly rather than through
         * Companion. The value is 0 when there is no current ZomatoLocation.
         */
        @JvmStatic
        var entityId: Int
            private set(value) {
                cachedEntityId = value
            }
            get() {
                return instance.getCurrentZomatoLocation()?.entityId ?: 0
            }

        @JvmStatic
        var entityType: String
            private set(value) {
                cachedEntityType = value
            }
            get() {
                // Returns an empty string rather than null when there is no current
                // ZomatoLocation.
                return instance.getCurrentZomatoLocation()?.entityType ?: ""
            }

        var addressId: Int
            private set(value) {
                cachedAddressId = value
            }
            get() {
                return instance.getCurrentZomatoLocation()?.addressId ?: 0
            }

        var place: PlaceInfo?
            private set(value) {
                cachedPlace = value
            }
            get() {
                return instance.getCurrentPlace()
            }

        var city: City?
            private set(value) {
                cachedCity = value
            }
            get() {
                return instance.getCurrentCity()
            }

        var zomatoLocation: ZomatoLocation?
            private set(value) {
                cachedZomatoLocation = value
            }
            get() {
                return instance.getCurrentZomatoLocation()
            }


        /**
         * On the first call, reading the uninitialized kit throws, and the catch creates it. On
         * later calls the getCurrentLat probe succeeds, so the existing kit stays and the
         * communicator passed in is ignored.
         */
        fun init(locationKitCommunicator: LocationKitCommunicator) {
            try {
                instance.getCurrentLat()
            } catch (e: UninitializedPropertyAccessException) {
                instance = LocationKit(locationKitCommunicator)
            }
        }

        /**
         * getProviders(true) lists only enabled providers, so this is true just when GPS is one of
         * them. It needs init to have run first, since it reads the communicator's application
         * Context.
         */
        fun isGpsProviderEnabled(): Boolean {
            val service = instance.communicator.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providerList = service.getProviders(true)
            return providerList.any { it == LocationManager.GPS_PROVIDER }
        }
    }

    private val communicator: LocationKitCommunicator
    private val locationObserverManager: BaseLocationManager
    private val zomatoLocationManager: BaseLocationManager
    private val currentLocationManager: BaseLocationManager
    private val updateManager : BaseLocationManager

    /**
     * Private, so only the companion creates kits. Each of the four manager fields is assigned
     * from communicator.locationManager.
     */
    private constructor(communicator: LocationKitCommunicator) {
        this.communicator = communicator
        locationObserverManager = communicator.locationManager
        zomatoLocationManager = communicator.locationManager
        currentLocationManager = communicator.locationManager
        updateManager = communicator.locationManager
    }

    override fun addLocationObserver(observer: LocationCallback) {
        locationObserverManager.addLocationObserver(observer)
    }

    override fun removeLocationObserver(observer: LocationCallback) {
        locationObserverManager.removeLocationObserver(observer)
    }

    override fun fetchLocation(activity: Activity) {
        locationObserverManager.fetchLocation(activity)
    }

    override fun addZomatoLocationObserver(observer: ZomatoLocationCallback) {
        zomatoLocationManager.addZomatoLocationObserver(observer)
    }

    override fun removeZomatoLocationObserver(observer: ZomatoLocationCallback) {
        zomatoLocationManager.removeZomatoLocationObserver(observer)
    }

    override fun fetchZomatoLocation(activity: Activity) {
        zomatoLocationManager.fetchZomatoLocation(activity)
    }

    override fun fetchZomatoLocationManual(activity: Activity) {
        zomatoLocationManager.fetchZomatoLocationManual(activity)
    }

    /**
     * Search launches skip the managers and go straight to the communicator.
     */
    override fun startLocationSearchActivity(activity: Activity, starterConfig: LocationSearchActivityStarterConfig) {
        communicator.startLocationSearchActivity(activity, starterConfig)
    }

    override fun startLocationSearchActivity(
        activity: Activity,
        starterConfig: LocationSearchActivityStarterConfig,
        requestCode: Int
    ) {
        communicator.startLocationSearchActivity(activity, starterConfig, requestCode)
    }

    /**
     * The companion getters such as lat, city and entityId all end up in these reads on
     * currentLocationManager.
     */
    override fun getCurrentLat(): Double = currentLocationManager.getCurrentLat()

    override fun getCurrentLong(): Double = currentLocationManager.getCurrentLong()

    override fun getCurrentCity(): City? = currentLocationManager.getCurrentCity()

    override fun getCurrentPlace(): PlaceInfo? = currentLocationManager.getCurrentPlace()

    override fun getCurrentZomatoLocation(): ZomatoLocation? = currentLocationManager.getCurrentZomatoLocation()

    override fun updateAddress(userAddress: UserAddress) {
        updateManager.updateAddress(userAddress)
    }

    /**
     * The default storeInHistory = true is declared on ZomatoLocationUpdater, so Kotlin callers of
     * this override may leave it out.
     */
    override fun updateZomatoLocation(zomatoLocation: ZomatoLocation, storeInHistory: Boolean) {
        updateManager.updateZomatoLocation(zomatoLocation, storeInHistory)
    }

    override fun updateZomatoLocation(zomatoLocation: ZomatoLocation, callback: ZomatoLocationCallback) {
        updateManager.updateZomatoLocation(zomatoLocation, callback)
    }

}
