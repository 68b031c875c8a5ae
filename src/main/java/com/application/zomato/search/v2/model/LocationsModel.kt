/*
 * Turns the restaurants of a SearchData into map points, one per restaurant in list order, each
 * giving its position as a LatLng.
 */
package com.application.zomato.search.v2.model

import com.google.android.gms.maps.model.LatLng

class LocationsModel(searchData: SearchData) {

    /**
     * Null rather than empty when the search data has no restaurant list.
     */
    val locations: List<MapCamera>? = searchData.restaurantList?.map { Location2(it.getId(), it.getLatitude(), it.getLongitude()) }

    private inner class Location2(private val restaurantId: Int, private val latitude: Double, private val longitude: Double) : MapCamera {

        override val zoomLevel get() = restaurantId

        override val latLng: LatLng get() = LatLng(latitude, longitude)

    }
}
