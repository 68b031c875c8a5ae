/*
 * Retrofit endpoint that fetches the HyperPure envelope by GET, placing resId in the URL path and
 * sending every entry of params as a query parameter.
 */
package com.application.zomato.hyperpure.network

import com.application.zomato.hyperpure.models.HyperPureResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface HyperPureAPIService {
    @GET("hyperpure/{resId}")
    fun getHyperPureData(@Path("resId") resId: Int,
                         @QueryMap params: Map<String, String>):
            Call<HyperPureResponse.Envelope>
}
