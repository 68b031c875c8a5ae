/*
 * Persists the last resolved location through PreferencesManager: the whole ZomatoLocation as Gson
 * JSON under one key, and its coordinates as decimal strings under two others.
 */
package com.library.zomato.ordering.location.internal

import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.network.ResponseParser

import java.lang.reflect.Type

fun getZomatoLocationFromCache(): ZomatoLocation? {
    // With nothing stored the preference read yields null, which Gson turns into a null result.
    return ResponseParser.gson.fromJson(PreferencesManager.getString(CACHED_ZOMATO_LOCATION,null), type)
}

fun updateZomatoLocationInCache(zomatoLocation: ZomatoLocation) {
    // The write runs on a new thread, so a read made straight after may still return the previous
    // location.
    Thread {
        PreferencesManager.putString(CACHED_ZOMATO_LOCATION, ResponseParser.gson.toJson(zomatoLocation))
    }.start()
}

fun getLatLngFromCache(): LatLng {
    // Missing coordinates fall back to "0", giving LatLng(0.0, 0.0).
    return LatLng(PreferencesManager.getString(LAT,"0").toDouble(), PreferencesManager.getString(LON,"0").toDouble())
}


fun updateLatLngInCache(latLng: LatLng) {
        PreferencesManager.putString(LAT, latLng.latitude.toString())
        PreferencesManager.putString(LON, latLng.longitude.toString())
}

const val CACHED_ZOMATO_LOCATION = "cached_zomato_location"
const val LAT = "lat1"
const val LON = "lon1"
/**
 * Captures the ZomatoLocation type for Gson to deserialize into.
 */
private val type: Type = object : TypeToken<ZomatoLocation>() {}.type
