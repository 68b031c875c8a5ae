package com.zomato.commons.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The one Gson the app parses its own JSON with outside Retrofit (PubNub messages, cart bodies):
 * field names as declared by @SerializedName, nulls left out.
 */
object BaseGsonParser {

    @get:JvmName("gsonInstance")
    val gson: Gson = GsonBuilder().create()

    @JvmStatic
    fun getGson(): Gson = gson
}
