/*
 * Shows a delivery order on a Google map: a home marker, a restaurant marker, a rider marker, a
 * route polyline and, once, a fading marker at the user's own position. The map arrives
 * asynchronously; onMapReady styles it and adds hidden placeholder markers at (0,0). The setters
 * then replace or move those markers as coordinates arrive, and each calls
 * zoomAroundAvailableMarkers, which fits the camera to whichever points are valid. When the camera
 * move finishes, the rider is animated along its path. The markers, the polyline, the stored user
 * position and isAnimationRunning are shared by all of these steps.
 */
package com.library.zomato.ordering.crystal.v4.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.google.maps.android.ui.IconGenerator
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.data.MapAnimator
import com.library.zomato.ordering.crystal.v4.response.MapCustomerDetails
import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails
import com.library.zomato.ordering.crystal.v4.response.MapRiderDetails
import com.library.zomato.ordering.crystal.view.CrystalRunnrFragment
import com.library.zomato.ordering.crystal.view.ZMapSupportFragment
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.Tags.Tag
import com.zomato.zdatakit.permissions.PermissionHelper

/**
 * The marker, polyline and map fields are lateinit and are first set in onMapReady.
 * setDeliveredState and recenterMap check isInitialized first. setRestaurantMarker,
 * setCustomerMarker, setRiderMarker and startShowingUserLocation do not check, so callers should
 * gate them on isMapReady.
 */
class CrystalMapFragment : ZMapSupportFragment(), OnMapReadyCallback {
    private lateinit var googleMap: GoogleMap
    /**
     * A value of 0.0 here means no user position has been stored yet. getCustomerAndRiderBounds
     * adds the user point only when both userLat and userLon are non-zero.
     */
    private var userLat: Double = 0.0
    private var userLon: Double = 0.0
    /**
     * Anchoring at 0.5 on both axes puts the centre of the icon on the coordinate, so the rider
     * icon turns about its middle.
     */
    val ANCHOR_FACTOR = 0.5f
    /**
     * MAX_ANGLE is the full turn in degrees and drives the wrap-around logic in animateMarker. The
     * two times are the clamp range in milliseconds used by getRotationTime.
     */
    val MAX_ANGLE = 360
    val MIN_ROTATION_TIME = 200
    val MAX_ROTATION_TIME = 500
    val ROTATION = "rotation"
    /**
     * Set to true after the "you are here" marker has been added. Nothing here sets it back to
     * false, so each fragment instance adds that marker at most once.
     */
    private var addedMyLocationMarker: Boolean = false
    private var onlyOnce: Boolean = false

    private lateinit var customerMarker: Marker
    private lateinit var riderMarker: Marker
    private lateinit var restaurantMarker: Marker
    private var restaurantDetails: MapRestaurantDetails? = null
    private lateinit var polyline: Polyline
    private lateinit var riderDetails: MapRiderDetails
    private lateinit var customerDetails: MapCustomerDetails
    /**
     * Set while a rider AnimatorSet is running. animateMarker ignores new paths while it is true.
     */
    private var isAnimationRunning = false
    /**
     * The value is in milliseconds and feeds getTotalTime. For example, 2000 gives a rider step of
     * 1799 ms (see getTotalTime).
     */
    private var pollingFrequency = 2000.toDouble()
    /**
     * Used by the TypeEvaluator in animateMarker to compute the rider's position at each animation
     * fraction.
     */
    private var latLngInterpolator = CrystalRunnrFragment.LatLngInterpolator.Spherical()
    private lateinit var mylocationMarker : Marker
    /**
     * Lazy, so the fade animator is bound to whichever mylocationMarker exists on first access. It
     * runs alpha from 1 to 0.
     */
    private val animator: Animator by lazy {
        ObjectAnimator.ofFloat(mylocationMarker, "alpha", 1F, 0F)
    }

    /**
     * The map is requested before the view is built. onMapReady is called back later, once the map
     * exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        getMapAsync(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The map must be stored before configureMap runs, because addMarker and the polyline setup
     * read this.googleMap.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        configureMap(googleMap)
    }

    fun isMapReady() = this::googleMap.isInitialized

    /**
     * Markers and the polyline are created right after the map properties are set. The recenter
     * waits for the map-loaded callback, so the first camera fit happens once the map has
     * rendered.
     */
    private fun configureMap(googleMap: GoogleMap) {
        setMapProperties(googleMap)
        initAllMarkers()
        resetListener()
        loadMapStyle(googleMap)
        googleMap.setOnMapLoadedCallback { recenterMap() }

    }

    /**
     * setMapStyle returns false when the style JSON cannot be parsed, and that case is logged as
     * an event. Any thrown exception, such as a failure to load the resource, is logged and
     * swallowed, so the map keeps its default look.
     */
    private fun loadMapStyle(googleMap: GoogleMap) {
        try {
            val success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json))
            if (!success) {
                CrashlyticsLogger.logCustomEvent("Style parsing failed.")
            }
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }

    }

    /**
     * Runs only once all three markers exist. customerDetails is passed only when it has been set,
     * and it serves as the fallback point in getCustomerAndRiderBounds. riderDetails is always
     * null here, so recentering never starts a rider animation.
     */
    fun recenterMap() {
        if (::customerDetails.isInitialized && ::riderMarker.isInitialized && ::customerMarker.isInitialized && ::restaurantMarker.isInitialized) {
            zoomAroundAvailableMarkers(
                customerDetails, null, riderMarker,
                customerMarker, restaurantMarker
            )
        } else if (::riderMarker.isInitialized && ::customerMarker.isInitialized && ::restaurantMarker.isInitialized) {
            zoomAroundAvailableMarkers(
                null, null, riderMarker,
                customerMarker, restaurantMarker
            )
        }

    }

    /**
     * Zoom is limited to the range 10 to 18. Tilt, compass, toolbar and indoor controls are turned
     * off.
     */
    private fun setMapProperties(googleMap: GoogleMap) {
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isIndoorLevelPickerEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isTiltGesturesEnabled = false
        googleMap.isIndoorEnabled = false
        googleMap.isTrafficEnabled = false
        googleMap.setMaxZoomPreference(18F)
        googleMap.setMinZoomPreference(10F)
    }

    /**
     * All three markers start at (0,0). getMarkerOptions makes them invisible because a coordinate
     * is 0.0. The setters use that zero position to tell that a marker still needs to be replaced.
     */
    private fun initAllMarkers() {
        customerMarker = addMarker(
            ResourceUtils.getDrawable(R.drawable.home_marker),
            LatLng(0.0, 0.0),
            "", ResourceUtils.getColor(R.color.color_white),
            ResourceUtils.getColor(R.color.z_color_blue)
        )
        restaurantMarker = addMarker(
            ResourceUtils.getDrawable(R.drawable.restaurant_marker),
            LatLng(0.0, 0.0),
            "", ResourceUtils.getColor(R.color.z_color_blue),
            ResourceUtils.getColor(R.color.color_white)
        )
        riderMarker = addRiderMarker(
            ResourceUtils.getDrawable(R.drawable.del_boy),
                LatLng(0.0,0.0),
                null,0,0
            )
        // The route polyline starts hidden. Its points are filled by setPolyline.
        polyline = googleMap.addPolyline(getPolylineOptions(PolyUtil.decode("")))
        polyline.isVisible = false
    }

    fun setPolyline(encodedPolyline: String, lineType: Int) {
        val latLngs: MutableList<LatLng> = PolyUtil.decode(encodedPolyline)
        when (lineType) {
            0 -> if (!this.polyline.isVisible) {
                MapAnimator.getInstance().animateRoute(googleMap, latLngs)
            }
            1 -> {
                MapAnimator.getInstance().removeAll()
                this.polyline.setPoints(latLngs)
            }
        }
        this.polyline.isVisible = true
    }

    /**
     * Does nothing unless location permission is granted and both coordinates are non-null. The
     * stored coordinates then widen every later camera fit. The fading marker is added only on the
     * first accepted call.
     */
    fun startShowingUserLocation(isUserLocationVisible: Boolean, userLat: Double?, userLon: Double?) {
        if (PermissionHelper.hasLocationPermission(activity) && userLat != null && userLon != null) {
            googleMap.isMyLocationEnabled = isUserLocationVisible
            this.userLat = userLat
            this.userLon = userLon
            if (shouldAddMylocationMarker()) {
                addMylocationMarkerForTenSeconds(userLat, userLon)
            }
            recenterMap()
        }
    }


    /**
     * Adds a marker with no image, only the "you are here" tag. After 20000 ms it fades out over
     * 600 ms and is removed when the fade ends. Then the flag is set, so shouldAddMylocationMarker
     * returns false from then on.
     */
    private fun addMylocationMarkerForTenSeconds(userLat: Double?, userLon: Double?) {
        if (userLat != null && userLon != null) {
            mylocationMarker = addMarker(
                null,
                LatLng(userLat, userLon),
                getString(R.string.order_crystal_you_are_here), ResourceUtils.getColor(R.color.color_white),
                ResourceUtils.getColor(R.color.z_color_blue)
            )

            // The posted block runs on the main thread. Any running fade is cancelled first, so
            // start() begins again from alpha 1. The end listener clears all listeners before
            // removing the marker, so no listener is left on the reused lazy animator.
            Handler(Looper.getMainLooper()).postDelayed({
                if (animator.isRunning) {
                    animator.cancel()
                }
                animator.duration = 600
                animator.start()
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        animator.removeAllListeners()
                        mylocationMarker.remove()
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }, 20000)


            addedMyLocationMarker = true
        }
    }

    fun shouldAddMylocationMarker(): Boolean {
        return addedMyLocationMarker.not()
    }

    /**
     * Only acts once the map markers exist. Restaurant, rider, polyline and old customer markers
     * are removed, and the customer is re-added with the smiley drawable and the given info text.
     * The camera is fitted only if rider details have been received.
     */
    fun setDeliveredState(customerDetails: MapCustomerDetails) {
        if (::restaurantMarker.isInitialized) {
            this.customerDetails = customerDetails
            restaurantMarker.remove()
            riderMarker.remove()
            polyline.remove()
            customerMarker.remove()
            customerMarker = addMarker(
                ResourceUtils.getDrawable(R.drawable.marker_smiley),
                LatLng(customerDetails.getLatitude().toDouble(), customerDetails.getLongitude().toDouble()),
                customerDetails.getInfotext(), ResourceUtils.getColor(R.color.color_white),
                ResourceUtils.getColor(R.color.z_color_blue)
            )
            if (::riderDetails.isInitialized)
                zoomAroundAvailableMarkers(customerDetails, riderDetails, riderMarker, customerMarker, restaurantMarker)

        }

    }

    /**
     * The route is 8 pixels wide and drawn in the blue used for the marker tags.
     */
    private fun getPolylineOptions(points: MutableList<LatLng>): PolylineOptions {
        val options = PolylineOptions()
        options.addAll(points)
        options.width(8f)
        options.color(ResourceUtils.getColor(R.color.z_color_blue))

        return options
    }

    /**
     * A placeholder marker is replaced, not moved. It was created invisible, and a new marker is
     * needed to show it and set the info text. Later calls only move the marker, so the text set
     * on the first call stays.
     */
    fun setRestaurantMarker(restaurant: MapRestaurantDetails) {
        this.restaurantDetails = restaurant
        if (restaurantMarker.position.latitude == 0.0 || restaurantMarker.position.longitude == 0.0) {
            restaurantMarker.remove()
            restaurantMarker = addMarker(
                ResourceUtils.getDrawable(R.drawable.restaurant_marker),
                LatLng(restaurant.getLatitude().toDouble(), restaurant.getLongitude().toDouble()),
                restaurant.getInfotext(), ResourceUtils.getColor(R.color.z_color_blue),
                ResourceUtils.getColor(R.color.color_white)
            )
            // No rider is passed in either branch, so this camera fit never animates the rider. If
            // neither location is valid, the camera is not moved.
            if (isLocationValid(customerMarker) && isLocationValid(restaurantMarker))
                zoomAroundAvailableMarkers(null, null, null, customerMarker, restaurantMarker)
            else if (isLocationValid(restaurantMarker))
                zoomAroundAvailableMarkers(null, null , null, null, restaurantMarker)
        } else {
            restaurantMarker.position = LatLng(
                restaurant.getLatitude().toDouble(), restaurant.getLongitude().toDouble()
            )
        }

    }

    /**
     * Both branches rebuild the home marker, so the info text always follows the latest details.
     * The branches differ only in zooming. Replacing a placeholder zooms only when rider details
     * exist. Updating a real marker always zooms, including rider data when known.
     */
    fun setCustomerMarker(customer: MapCustomerDetails) {
        this.customerDetails = customer
        if (customerMarker.position.latitude == 0.0 || customerMarker.position.longitude == 0.0) {
            customerMarker.remove()
            customerMarker = addMarker(
                ResourceUtils.getDrawable(R.drawable.home_marker),
                LatLng(customer.getLatitude().toDouble(), customer.getLongitude().toDouble()),
                customer.getInfotext(), ResourceUtils.getColor(R.color.color_white),
                ResourceUtils.getColor(R.color.z_color_blue)
            )
            if (::riderDetails.isInitialized)
                zoomAroundAvailableMarkers(customer, riderDetails, riderMarker, customerMarker, restaurantMarker)
        } else {
            customerMarker.remove()
            customerMarker = addMarker(
                ResourceUtils.getDrawable(R.drawable.home_marker),
                LatLng(customer.getLatitude().toDouble(), customer.getLongitude().toDouble()),
                customer.getInfotext(), ResourceUtils.getColor(R.color.color_white),
                ResourceUtils.getColor(R.color.z_color_blue)
            )
            // With rider details known, the camera fit also animates the rider along its path when
            // the camera move finishes.
            if (::riderDetails.isInitialized) {
                zoomAroundAvailableMarkers(
                    customer, riderDetails,
                    riderMarker, customerMarker, restaurantMarker
                )
                return
            }
            zoomAroundAvailableMarkers(customer, null, null, customerMarker, restaurantMarker)
        }

    }

    /**
     * A placeholder rider marker is rebuilt at the reported position, and the camera is fitted
     * only if customer details exist. For a marker already placed, the marker is left where it is
     * and the camera fit always runs. Its onFinish callback then animates the rider to the new
     * path or position.
     */
    fun setRiderMarker(riderDetails: MapRiderDetails) {
        this.riderDetails = riderDetails
        if (riderMarker.position.latitude == 0.0 || riderMarker.position.longitude == 0.0) {
            riderMarker.remove()
            riderMarker = addRiderMarker(
                ResourceUtils.getDrawable(R.drawable.del_boy),
                        LatLng(riderDetails.getLatitude().toDouble(),riderDetails.getLongitude().toDouble()),
                        null,0,0)
            if (::customerDetails.isInitialized)
                zoomAroundAvailableMarkers(
                    customerDetails,
                    riderDetails, riderMarker, customerMarker, restaurantMarker
                )
        } else {
            if (::customerDetails.isInitialized) {
                zoomAroundAvailableMarkers(
                    customerDetails,
                    riderDetails, riderMarker, customerMarker, restaurantMarker
                )
                return
            }
            zoomAroundAvailableMarkers(null, riderDetails, riderMarker, customerMarker, restaurantMarker)
        }
    }

    private fun resetRiderMarkerWithNewInfo(riderDetails: MapRiderDetails) {
        riderMarker.remove()
        addRiderMarker(riderDetails)
    }

    private fun addRiderMarker(riderDetails: MapRiderDetails) {
        riderMarker = addRiderMarker(
            ResourceUtils.getDrawable(R.drawable.del_boy),
            LatLng(riderDetails.getLatitude().toDouble(), riderDetails.getLongitude().toDouble()),
            null, 0, 0
        )
    }

    /**
     * The camera is fitted to the bounds with 120 pixels of padding. Only when that move finishes
     * is the rider animated, along riderDetails.path if it has points, else to its single reported
     * point. With null riderDetails nothing moves. If the camera move is interrupted, onCancel
     * runs and the rider is not animated. Any exception is logged, and the camera stays where it
     * is.
     */
    private fun zoomAroundAvailableMarkers(
        customerDetails: MapCustomerDetails?,
        riderDetails: MapRiderDetails?,
        riderMarker: Marker?,
        customerMarker: Marker?,
        restaurantMarker: Marker?
    ) {
        try {
            googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(getCustomerAndRiderBounds(customerDetails, riderMarker, customerMarker, restaurantMarker), 120),
                    object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            val path = riderDetails?.path ?: ArrayList(0)
                            if (path.isNotEmpty()) {
                                animateRider(path)
                            } else if (riderDetails != null) {
                                // With no path, one point is built so animateMarker still turns
                                // and slides the rider to its reported position.
                                path.add(LatLng(riderDetails.getLatitude().toDouble(), riderDetails.getLongitude().toDouble()))
                                animateRider(path)
                            }
                        }
                        override fun onCancel() {

                        }
                    })
        }
        catch (e : Exception){
        CrashlyticsLogger.logException(e)
    }
    }

    private fun animateRider(latlngList : ArrayList<LatLng>) {
        animateMarker(latlngList)
    }

    /**
     * Picks the first valid pair in priority order: rider and customer, then customer and
     * restaurant, then restaurant alone, then rider alone. It then adds the stored user point and
     * any visible route points. For example, with a valid rider, customer and restaurant, the
     * bounds cover only the rider and the customer, plus the user and route points.
     */
    private fun getCustomerAndRiderBounds(
        customerDetails: MapCustomerDetails?,
        riderMarker: Marker?,
        customerMarker: Marker?,
        restaurantMarker: Marker?
    ): LatLngBounds {
        val boundsBuilder = LatLngBounds.Builder()

        try {
            // The !! dereferences cannot fail here, because isLocationValid returned true only for
            // non-null markers.
            if (isLocationValid(riderMarker) && isLocationValid(customerMarker)) {
                boundsBuilder.include(riderMarker!!.position)
                /**
                 *  adding focus on rider and the customer
                 *  comment the below statement  to remove focus from customer marker
                 */

                boundsBuilder.include(customerMarker!!.position)


            } else if (isLocationValid(customerMarker) && isLocationValid(restaurantMarker)) {
                boundsBuilder.include(customerMarker!!.position)
                boundsBuilder.include(restaurantMarker!!.position)
            } else if (isLocationValid(restaurantMarker)) {
                boundsBuilder.include(restaurantMarker!!.position)
            } else if (isLocationValid(riderMarker)) {
                boundsBuilder.include(riderMarker!!.position)
            }

            if (userLat != 0.0 && userLon != 0.0)
                boundsBuilder.include(LatLng(userLat, userLon))

            if (polyline.isVisible) {
                for (latLng in polyline.points) {
                    boundsBuilder.include(latLng)
                }
            }

            // build() throws IllegalStateException when no point was included. That case falls
            // through to the single-point fallbacks below.
            return boundsBuilder.build()
        } catch (e: IllegalStateException) {
            CrashlyticsLogger.logException(e)
        }

        // The fallback uses the customer's coordinates when a latitude is present, and otherwise a
        // point read from this.restaurantMarker's position.
        if (customerDetails != null && customerDetails.getLatitude() != null)
            return boundsBuilder.include(
                LatLng(
                    customerDetails.getLatitude().toDouble(), customerDetails.getLongitude().toDouble()
                )
            ).build()
        else {
            return boundsBuilder.include(
                LatLng(
                    this.restaurantMarker.position.latitude, this.restaurantMarker.position.latitude
                )
            ).build()
        }

    }

    /**
     * Any coordinate of exactly 0.0 counts as the placeholder, so a real point on the equator or
     * the prime meridian is also treated as unset.
     */
    private fun isLocationValid(marker: Marker?): Boolean {
        return marker != null && marker.position != null && marker.position.latitude != 0.0 && marker.position.longitude != 0.0
    }

    /**
     * Inflates the general marker layout without a parent. The layout is only rendered into a
     * bitmap and never attached to the screen.
     */
    private fun addMarker(
        res: Drawable?, position: LatLng, infoText: String?, tagTextColor: Int,
        tagColor: Int
    ): Marker {
        val markerView = LayoutInflater.from(activity)
            .inflate(R.layout.item_marker_maps, null, false)

        return getCompleteMarker(markerView, infoText, tagTextColor, tagColor, res, position)

    }
    /**
     * Same as addMarker but with the rider layout. Rider markers get no tag text and colours of 0.
     */
    private fun addRiderMarker(
        res: Drawable?, position: LatLng, infoText: String?, tagTextColor: Int,
        tagColor: Int
    ): Marker {
        val markerView = LayoutInflater.from(activity)
            .inflate(R.layout.item_rider_marker_maps, null, false)
        return getCompleteMarker(markerView, infoText, tagTextColor, tagColor, res, position)
    }

    /**
     * Adds the marker to googleMap, so it may only run after onMapReady has stored the map.
     */
    private fun getCompleteMarker(
        markerView: View,
        infoText: String?,
        tagTextColor: Int,
        tagColor: Int,
        res: Drawable?,
        position: LatLng
    ): Marker {
        val markerOptions = getMarkerOptions(markerView, infoText, tagTextColor, tagColor, res, position)
        val marker = googleMap.addMarker(markerOptions)

        return marker
    }

    /**
     * The view is filled before it is handed to IconGenerator, and makeIcon later renders it to a
     * bitmap. The text tag is removed from layout when infoText is null or empty. The generator's
     * background is taken from the image view's background.
     */
    private fun setUpIconGenerator(
        markerView: View,
        infoText: String?,
        tagTextColor: Int,
        tagColor: Int,
        res: Drawable?
    ): IconGenerator {
        setUpMarkerView(markerView, infoText, tagTextColor, tagColor, res)
        val iconGenerator = IconGenerator(activity)
        if (TextUtils.isEmpty(infoText)) {
            markerView.findViewById<View>(R.id.text)!!.visibility = View.GONE
        }
        iconGenerator.setBackground(markerView.findViewById<View>(R.id.marker)!!.background)
        iconGenerator.setContentView(markerView)

        return iconGenerator
    }

    /**
     * Markers whose latitude or longitude is 0.0 are created invisible. This is how the
     * placeholders from initAllMarkers stay hidden. Flat markers lie on the map, so the rider's
     * rotation follows compass bearings.
     */
    private fun getMarkerOptions(
        markerView: View,
        infoText: String?,
        tagTextColor: Int,
        tagColor: Int,
        res: Drawable?,
        position: LatLng
    ): MarkerOptions {
        val iconGenerator = setUpIconGenerator(markerView, infoText, tagTextColor, tagColor, res)
        val isVisible = !(position.latitude == 0.0 || position.longitude == 0.0)
        return MarkerOptions().position(position)
            .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
            .flat(true).zIndex(1f).visible(isVisible).anchor(ANCHOR_FACTOR, ANCHOR_FACTOR)
    }

    /**
     * A null drawable makes the image INVISIBLE rather than GONE, so it keeps its space in the
     * icon. The "you are here" marker uses this.
     */
    private fun setUpMarkerView(
        markerView: View,
        infoText: String?,
        tagTextColor: Int,
        tagColor: Int,
        res: Drawable?) {
        markerView.findViewById<Tag>(R.id.text)!!.setTagText(infoText)
        markerView.findViewById<Tag>(R.id.text)!!.setTagTextColor(tagTextColor)
        markerView.findViewById<Tag>(R.id.text)!!.setTagColor(tagColor)
        if (res != null) {
            markerView.findViewById<ImageView>(R.id.marker)!!.setImageDrawable(res)
        } else
            markerView.findViewById<ImageView>(R.id.marker)!!.visibility = View.INVISIBLE
    }


    /**
     * The list must not be empty, because last() runs before the running check. Each call takes
     * the last point as the target and removes it, and the end listener recurses on the rest. A
     * path is therefore walked from its end to its start. If a duplicate point exists, remove
     * drops the earliest equal entry, so the same last point is targeted again. A call made while
     * an animation runs is ignored.
     */
    fun animateMarker(latLngArrayList: ArrayList<LatLng>) {
        val latLng = latLngArrayList.last()
        if (!isAnimationRunning) {
            latLngArrayList.remove(latLng)
            val start: LatLng = riderMarker.position
            val end = latLng
            var bearing = bearingBetweenLatLngs(start, end)

            //      We don't want turns in the opposite direction.
            if (Math.abs(riderMarker.rotation - bearing) > MAX_ANGLE / 2
                && riderMarker.rotation > bearing) {
                bearing = riderMarker.rotation + (MAX_ANGLE - riderMarker.rotation + bearing)
            } else if (Math.abs(riderMarker.rotation - bearing) > MAX_ANGLE / 2) {
                if (riderMarker.rotation < bearing) {
                    // Rotation 10 and bearing 350 gives a bearing of -10, so the marker turns 20
                    // degrees through north.
                    bearing = -(MAX_ANGLE - bearing)
                }
            }

            var startRotation = riderMarker.rotation
            if (bearing > MAX_ANGLE) {
                bearing -= MAX_ANGLE
                startRotation -= MAX_ANGLE
            }

            val typeEvaluator =
                TypeEvaluator<LatLng> { fraction, startValue, endValue ->
                    latLngInterpolator.interpolate(
                        fraction,
                        startValue,
                        endValue
                    )
                }

            // With the default polling value, singleTime is 1799 ms and rotationTime is 500. The
            // turn takes 500 ms and the slide takes 1299 ms.
            val singleTime = getSingleTime()
            val rotationTime = getRotationTime(singleTime)
            val rotation: ObjectAnimator =
                ObjectAnimator.ofFloat(riderMarker, ROTATION, startRotation, bearing)
                    .setDuration(getRotationTime(getSingleTime()))
            rotation.interpolator = LinearInterpolator()

            // Property.of reaches Marker's position getter and setter by reflection. The animator
            // reads the current position as the start value and slides to end.
            val objectAnimator: ObjectAnimator = ObjectAnimator.ofObject(
                riderMarker,
                Property.of(Marker::class.java, LatLng::class.java, "position"),
                typeEvaluator,
                end
            )
            objectAnimator.interpolator = AccelerateDecelerateInterpolator()
            val positionTime = singleTime - rotationTime
            // If singleTime is under MIN_ROTATION_TIME, the rotation takes 200 ms and positionTime
            // is negative. The slide then keeps the animator's default duration.
            if (positionTime >= 0) {
                objectAnimator.duration = positionTime
            }

            val animatorSet = AnimatorSet()
            // The marker turns to face the target first, and only then slides toward it.
            animatorSet.playSequentially(rotation, objectAnimator)
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    isAnimationRunning = true
                }

                // The flag is cleared before recursing so the next call passes the guard. The
                // position is snapped to the exact end so the next bearing starts from the target.
                override fun onAnimationEnd(animation: Animator) {
                    isAnimationRunning = false
                    riderMarker.position = end
                    if (latLngArrayList.isNotEmpty())
                        animateMarker(latLngArrayList)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animatorSet.start()
        }

    }

    // Initial great-circle bearing from start to end, in whole degrees (0..359).
    private fun bearingBetweenLatLngs(start: LatLng, end: LatLng): Float {

        // Degrees are converted to radians with 3.14159 as pi. The atan2 result is shifted by 360
        // and taken modulo 360, then truncated. A step due east from (0,0) to (0,1) gives 90, and
        // a step due west gives -90, which becomes 270.
        val startLat = start.latitude * 3.14159 / 180
        val startLong = start.longitude * 3.14159 / 180
        val endLat = end.latitude * 3.14159 / 180

        val dLong = end.longitude * 3.14159 / 180 - startLong

        val degree = Math.toDegrees(
            Math.atan2(
                Math.sin(dLong) * Math.cos(endLat),
                Math.cos(startLat) * Math.sin(endLat) - Math.sin(startLat) * Math.cos(endLat) * Math.cos(dLong)
            )
        )

        return ((degree + 360.0) % 360.0).toInt().toFloat()
    }

    /**
     * The result is 90 percent of pollingFrequency, capped at 60000 ms. The float 0.9f widens to
     * slightly less than 0.9, so 2000 gives 1799.99995, which truncates to 1799.
     */
    private fun getTotalTime(): Long {
        var totalTimeToSendStatusQuotient = pollingFrequency.times(0.9f)
        if(totalTimeToSendStatusQuotient > 60_000) totalTimeToSendStatusQuotient = 60_000.toDouble()  // cap the animation to ~1 minute

        return totalTimeToSendStatusQuotient.toLong()
    }

    /**
     * Each rider step gets the whole time budget, unchanged.
     */
    private fun getSingleTime(): Long {
        return getTotalTime()
    }

    /**
     * Times above 500 give 500, and times below 200 give 200. Times from 200 to 500 give a quarter
     * of the value, so 300 gives 75. This middle branch can return less than MIN_ROTATION_TIME.
     */
    private fun getRotationTime(singleTime: Long): Long {
        return if (singleTime > MAX_ROTATION_TIME) {
            MAX_ROTATION_TIME.toLong()
        } else if (singleTime < MIN_ROTATION_TIME) {
            MIN_ROTATION_TIME.toLong()
        } else {
            singleTime / 4
        }
    }

}
