/*
 * Retrofit interface for the app start request: GET start.json with the given map as query
 * parameters.
 */
package com.zomato.ui.android.appblocker

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AppStartService {
    @GET("start.json")
    fun getAppStartResponse(@QueryMap params: Map<String, String>?): Call<AppBlockerConfig>
}
