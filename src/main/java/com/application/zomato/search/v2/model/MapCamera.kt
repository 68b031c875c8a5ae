/*
 * Describes a map camera position as a zoom level and a coordinate.
 */
package com.application.zomato.search.v2.model

import com.google.android.gms.maps.model.LatLng

interface MapCamera {
    val zoomLevel: Int
    val latLng: LatLng
}
