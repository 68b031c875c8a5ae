package com.zomato.notifications.support

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Push payloads carry extra tracking data as a JSON object of strings; this reads and writes it.
 */
object JsonMapUtils {

    val converter = Converter()

    class Converter {
        private val gson = Gson()
        private val mapType = object : TypeToken<Map<String, String>>() {}.type

        fun parseMap(json: String): Map<String, String> = gson.fromJson(json, mapType)

        fun toJsonString(map: Map<*, *>): String = gson.toJson(map)
    }
}
