/*
 * Drives a Google map in a fragment for search results: it configures the map once it is ready,
 * places pins keyed by an integer id, highlights one selected pin, draws an optional route line
 * and moves the camera. Callers must call bindMap first, because getMapAsync fills map and every
 * later call is a no-op while map is null. The pins, the selection and the route all live on the
 * same map, so clearing pins also wipes the route, and showMarkers redraws it. A one-shot location
 * request recentres the camera unless the camera has moved since that request.
 */
package com.application.zomato.search.v2.view

import android.Manifest
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.location.Location
import android.support.v4.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.search.v2.model.MapCamera
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.library.zomato.ordering.location.LocationCallback
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.resources.ResourceUtils
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Observes its own map mode and receives location results. It registers itself as a location
 * observer only while a fetch is pending.
 */
class SearchMapPresenter : Observer<MapMode>, LocationCallback {
    private var mapFragment: SupportMapFragment? = null
    private var map: GoogleMap? = null

    private var markerClickListener: MarkerClickListener? = null

    /**
     * The one highlighted pin, or null. applySelection swaps the icons between this pin and the
     * new one.
     */
    private var selectedMarker: Marker? = null

    /**
     * The route line currently on the map. showMarkers reads its points after map.clear() so that
     * it can draw the route again.
     */
    private var routePolyline: Polyline? = null
    private var pinIcon: BitmapDescriptor? = null
    private var selectedPinIcon: BitmapDescriptor? = null
    /**
     * Set by any camera movement the map reports. requestLocation resets it, and onLocationSuccess
     * recentres only while it is still false.
     */
    private var cameraMoved = false

    private val mapState = MutableLiveData<MapMode>()

    /**
     * Pins keyed by MapCamera.zoomLevel, which is also the tag handed to the click listener. A
     * duplicate key keeps only the last pin added.
     */
    private val markersById: MutableMap<Int, Marker> = HashMap()

    init {
        // observeForever has no lifecycle owner, so this presenter stays subscribed for as long as
        // mapState exists.
        observeMapState(this)
    }

    override fun onChanged(t: MapMode?) {
        t?.let { renderMapState(it) }
    }

    fun bindMap(mapFragment: SupportMapFragment, location: ZomatoLocation?) {
        this.mapFragment = mapFragment
        configureMap(location)
    }

    fun release() {
        mapFragment = null
        map = null
        pinIcon = null
        selectedPinIcon = null
        markersById.clear()
        selectedMarker = null
        routePolyline = null
        LocationKit.instance.removeLocationObserver(this)
    }

    private fun configureMap(location: ZomatoLocation?) {
        DebugLogger.info("test_map", "onStart")
        // The map arrives asynchronously, so map stays null and the other methods do nothing until
        // this callback runs.
        mapFragment?.getMapAsync { map ->
            DebugLogger.info("test_map", "onMapReady")
            this.map = map

            this.map?.apply {
                mapType = GoogleMap.MAP_TYPE_NORMAL

                // ui settings
                uiSettings?.apply {
                    // Disabling all gestures first and then enabling only scroll and zoom leaves
                    // every other gesture off. Reversing the order would undo the two enables.
                    setAllGesturesEnabled(false)
                    isZoomControlsEnabled = false
                    isTiltGesturesEnabled = false
                    isCompassEnabled = false
                    isMyLocationButtonEnabled = false
                    isScrollGesturesEnabled = true
                    isZoomGesturesEnabled = true
                    isMapToolbarEnabled = false
                }

                    // padding
                setPadding(
                    0,
                    0,
                    0,
                    ResourceUtils.getDimensionOffset(R.dimen.map_bottom_padding)
                )

                    // The blue location dot is turned on only if fine-location permission is
                    // already granted at this moment.
                    enableMyLocationLayer()

                    setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            this@SearchMapPresenter.mapFragment?.context,
                            R.raw.style_json
                        )
                    )

                    // The tag is read as an Int id. Selection here never animates. Returning false
                    // lets the map also run its default marker-click behaviour.
                    setOnMarkerClickListener {
                        (it.tag as? Int).also {
                            DebugLogger.info("map_test", "marker clicked id = $it")
                            it?.let { markerClickListener?.onMarkerClicked(it) }
                        }
                        applySelection(false, it)
                        false
                    }

                    setOnCameraMoveListener {
                        cameraMoved = true
                    }

                    location?.let { moveCameraTo(it.entityLatitude, it.entityLongitude) }
                }
            }
    }

    private fun enableMyLocationLayer() {
        mapFragment?.activity?.let {
            if (ContextCompat.checkSelfPermission(
                                    it,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                    ) {
                map?.isMyLocationEnabled = true
            }
        }
    }

    /**
     * The bounding box is built from the min and max latitude and longitude. For example, points
     * (10,20) and (12,18) give corners (12,20) and (10,18). A single point gives a zero-size box.
     * An empty list does nothing.
     */
    private fun zoomToFit(points: List<LatLng>) {
        points.takeIf { it.isNotEmpty() }?.let {
            var maxLat = Int.MIN_VALUE.toDouble()
            var minLat = Int.MAX_VALUE.toDouble()
            var maxLng = Int.MIN_VALUE.toDouble()
            var minLng = Int.MAX_VALUE.toDouble()

            it.forEach { latLng: LatLng ->
                maxLat = Math.max(latLng.latitude, maxLat)
                minLat = Math.min(latLng.latitude, minLat)
                maxLng = Math.max(latLng.longitude, maxLng)
                minLng = Math.min(latLng.longitude, minLng)
            }

            val latLngBounds = LatLngBounds.Builder()
                    .include(LatLng(maxLat, maxLng))
                    .include(LatLng(minLat, minLng))
                    .build()

            // The animation waits until the map has loaded. Setting this again replaces any
            // earlier pending callback, so only the latest fit runs. The bounds get 120 px of
            // padding and the animation takes 150 ms.
            map?.setOnMapLoadedCallback {
                map?.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 120), 150, null)
            }
        }
    }

    fun showMarkers(markers: List<MapCamera>) {
        // clearMarkers calls map.clear(), which also removes the route line from the map.
        clearMarkers()

        val allPoints: MutableList<LatLng> = ArrayList()

        markers.forEach { mapCamera: MapCamera ->
            allPoints.add(mapCamera.latLng)
        }

        markers.forEach { mapCamera: MapCamera ->
            val marker = map?.addMarker(
                MarkerOptions()
                    .position(mapCamera.latLng)
                    .icon(getPinIcon())
            )

            marker?.tag = mapCamera.zoomLevel
            marker?.apply { markersById[mapCamera.zoomLevel] = this }
        }

        // Clearing the map removed the route too: draw it again and include it in the bounds
        routePolyline?.apply {
            points?.let {
                drawRoute(it)
                allPoints.addAll(it)
            }
        }

        zoomToFit(allPoints)
    }

    /**
     * Converts screen pixels to coordinates with the map's current projection. It returns null if
     * points is null or the map is not ready yet.
     */
    fun toLatLngs(points: List<Point>?): List<LatLng>? {
        return points?.let {
            val latLngs: MutableList<LatLng> = mutableListOf()
            val projection: Projection? = map?.projection
            projection?.let {
                points.forEach { point ->
                    latLngs.add(it.fromScreenLocation(point))
                }
            } ?: return null
            return latLngs
        }
    }

    /**
     * Keeps only the newest polyline in routePolyline. A second call without clearRoute leaves the
     * earlier line drawn but no longer tracked.
     */
    fun drawRoute(points: List<LatLng>?) {
        points?.let {
            routePolyline = map?.addPolyline(
                PolylineOptions()
                    .addAll(it)
                    .clickable(false)
                    .color(ResourceUtils.getColor(R.color.color_red))
                    .width(ResourceUtils.getDimension(R.dimen.size_stroke_width))
            )
        }
    }

    fun clearRoute() {
        routePolyline?.remove()
        routePolyline = null
    }

    // Points along the edges of the visible region, clockwise from the north-east corner
    fun getVisibleCorners(): List<LatLng> {
        val bounds = map?.projection?.visibleRegion?.latLngBounds

        bounds?.let {
            val northEast = it.northeast
            val southWest = it.southwest
            val northWest = LatLng(it.northeast.latitude, it.southwest.longitude)
            val southEast = LatLng(it.southwest.latitude, it.northeast.longitude)

            val east = greatCircleMidpoint(northEast, southEast)
            val south = greatCircleMidpoint(southWest, southEast)
            val west = greatCircleMidpoint(northWest, southWest)
            val north = greatCircleMidpoint(northWest, northEast)

            return listOf(
                greatCircleMidpoint(northEast, east),
                east,
                greatCircleMidpoint(east, southEast),
                greatCircleMidpoint(southEast, south),
                south,
                greatCircleMidpoint(south, southWest),
                greatCircleMidpoint(southWest, west),
                west,
                greatCircleMidpoint(west, northWest),
                greatCircleMidpoint(northWest, north),
                north
            )
        }

        return listOf()
    }

    fun setMapState(state: MapMode) {
        // postValue delivers the new value on the main thread later, so getMapState can return the
        // old value right after this call.
        mapState.postValue(state)
    }

    /**
     * Falls back to DEFAULT when no mode has been set yet.
     */
    fun getMapState() = mapState.value ?: MapMode.DEFAULT

    fun observeMapState(observer: Observer<MapMode>) {
        mapState.observeForever(observer)
    }

    /**
     * Resetting cameraMoved first means only movements after this request stop the recentre.
     * Nothing happens without an attached activity.
     */
    fun requestLocation() {
        cameraMoved = false
        mapFragment?.activity?.let {
            LocationKit.instance.addLocationObserver(this)
            LocationKit.instance.fetchLocation(it)
        }
    }

    override fun onLocationSuccess(location: Location) {
        // Enables the location layer again, which turns it on if permission was granted during the
        // fetch.
        enableMyLocationLayer()

        if (!cameraMoved)
            moveCameraTo(location.latitude, location.longitude, animate = true)

        // Both success and error unregister the observer, so each request gets at most one result.
        LocationKit.instance.removeLocationObserver(this)
    }

    override fun onLocationError() {
        LocationKit.instance.removeLocationObserver(this)
    }

    private fun renderMapState(mapState: MapMode) {
    }

    fun setMarkerClickListener(markerClickListener: MarkerClickListener) {
        this.markerClickListener = markerClickListener
    }

    private fun clearMarkers() {
        markersById.clear()
        map?.clear()
        selectedMarker = null
    }

    /**
     * Does nothing for an unknown id. With animation, the camera moves to the pin at zoom 14.25 or
     * closer.
     */
    fun selectMarkerById(id: Int, withAnimation: Boolean = true) {
        val marker = markersById[id]

        marker?.apply {
            applySelection(withAnimation, this)
        }
    }

    fun clearSelection() {
        applySelection(false, null)
    }

    /**
     * Reselecting the current pin is a no-op, so the camera does not move again. A null marker
     * only restores the old pin's normal icon.
     */
    private fun applySelection(withAnimation: Boolean, marker: Marker?) {
        if (marker == selectedMarker)
            return

        selectedMarker?.setIcon(getPinIcon())
        marker?.setIcon(getSelectedPinIcon())

        selectedMarker = marker

        if (withAnimation && marker != null) {
            // Clamps the zoom to at least 14.25. A current zoom of 12 becomes 14.25, while 16
            // stays 16, so selecting a pin never zooms out.
            var zoom = map?.cameraPosition?.zoom ?: 0F
            if (zoom < 14.25F)
                zoom = 14.25F

            map?.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(marker.position)
                        .zoom(zoom)
                        .build()
                ), 150, null
            )
        }
    }

    fun getCurrentZoom() = map?.cameraPosition?.zoom

    /**
     * Renders the pin drawable into a pin_w by pin_h bitmap once and caches it. It returns null,
     * without caching, while there is no context, and also when the drawable is missing.
     */
    private fun getPinIcon(): BitmapDescriptor? {
        return pinIcon ?: mapFragment?.context?.let {
            val drawable = ResourceUtils.getDrawable(R.drawable.ic_map_pin)

            pinIcon = if (drawable != null) {
                val bitmap = Bitmap.createBitmap(
                    ResourceUtils.getDimensionOffset(R.dimen.pin_w),
                    ResourceUtils.getDimensionOffset(R.dimen.pin_h),
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)

                BitmapDescriptorFactory.fromBitmap(bitmap)
            } else {
                null
            }

            // Returns from getPinIcon itself rather than only from the let block.
            return pinIcon
        }
    }

    /**
     * Uses the same drawable as getPinIcon but at the larger selected_pin size, and keeps a
     * separate cache.
     */
    private fun getSelectedPinIcon(): BitmapDescriptor? {
        return selectedPinIcon ?: mapFragment?.context?.let {
            val drawable = ResourceUtils.getDrawable(R.drawable.ic_map_pin)

            selectedPinIcon = if (drawable != null) {
                val bitmap = Bitmap.createBitmap(
                    ResourceUtils.getDimensionOffset(R.dimen.selected_pin_w),
                    ResourceUtils.getDimensionOffset(R.dimen.selected_pin_h),
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)

                BitmapDescriptorFactory.fromBitmap(bitmap)
            } else {
                null
            }

            return selectedPinIcon
        }
    }

    /**
     * By default this jumps instantly to zoom 14.25. With animate set, it animates over 150 ms
     * instead.
     */
    private fun moveCameraTo(
        lat: Double,
        lng: Double,
        zoom: Float = 14.25F,
        animate: Boolean = false
    ) {
        val latLng = LatLng(lat, lng)

        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder()
                .target(latLng)
                .zoom(zoom)
                .build()
        )

        if (animate)
            map?.animateCamera(cameraUpdate, 150, null)
        else
            map?.moveCamera(cameraUpdate)
    }

    companion object {
        /**
         * Uses the spherical midpoint formula. For example, (0,0) and (0,90) give Bx=0 and By=1,
         * so the latitude is atan2(0, √2)=0 and the longitude is 0+atan2(1,1)=45, which yields
         * (0,45). The longitude is not wrapped into the −180 to 180 range.
         */
        fun greatCircleMidpoint(latLng1: LatLng, latLng2: LatLng): LatLng {
            val lat1 = latLng1.latitude
            val lng1 = latLng1.longitude
            val lat2 = latLng2.latitude
            val lng2 = latLng2.longitude
            val dLng = Math.toRadians(lng2 - lng1)
            val lat1Radians = Math.toRadians(lat1)
            val lat2Radians = Math.toRadians(lat2)
            val lng1Radians = Math.toRadians(lng1)

            val Bx = cos(lat2Radians) * cos(dLng)
            val By = cos(lat2Radians) * sin(dLng)
            val midLatRadians = Math.atan2(sin(lat1Radians) + sin(lat2Radians), sqrt((cos(lat1Radians) + Bx) * (cos(lat1Radians) + Bx) + By * By))
            val midLngRadians = lng1Radians + Math.atan2(By, cos(lat1Radians) + Bx)

            val midpoint = LatLng(Math.toDegrees(midLatRadians), Math.toDegrees(midLngRadians))
            println(Math.toDegrees(midLatRadians).toString() + " " + Math.toDegrees(midLngRadians))
            return midpoint
        }
    }

    /**
     * Receives the integer tag of a clicked pin. It is not called for pins whose tag is not an
     * Int.
     */
    interface MarkerClickListener {
        fun onMarkerClicked(id: Int)
    }
}
