package com.zomato.ui.android.appblocker

import e.Call
import e.b.GET
import e.b.QueryMap

interface AppStartService {
    /**
     * The query map may be null; the repository passes the version map from NetworkUtils.
     */
    @GET("start.json")
    fun getAppStartResponse(@QueryMap params: Map<String, String>?): Call<AppBlockerConfig>
}
