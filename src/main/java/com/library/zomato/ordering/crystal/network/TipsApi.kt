/*
 * Declares the Retrofit calls for tipping: placing a tip payment, calculating a tips cart and
 * polling payment status. Each returns an unexecuted Call for the caller to run, and create builds
 * the implementation through RetrofitHelper.
 */
package com.library.zomato.ordering.crystal.network

import com.library.zomato.ordering.crystal.network.data.CalculateTipsCartResponse
import com.library.zomato.ordering.crystal.network.data.TipStatusResponse
import com.library.zomato.ordering.crystal.network.data.TipsMakeOrderResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import okhttp3.RequestBody

interface TipsApi {

    @POST("ztip/payment?")
    fun makeOrderTips(@Body req: RequestBody): Call<TipsMakeOrderResponse>

    @POST("order/tip_call.json?")
    fun calculateTipsCart(
            @Body req: RequestBody,
            @HeaderMap _nullCacheHeaders: Map<String, String>
    ):Call<CalculateTipsCartResponse>

    /**
     * The two fields go in a form-encoded body, and Retrofit leaves out any field whose value is
     * null.
     */
    @FormUrlEncoded
    @POST("ztip/status?")
    fun getPaymentStatus(
            @Field("service_type") serviceType : String?,
            @Field("tab_id") tabId : String?) : Call<TipStatusResponse>

    companion object {
        fun create(): TipsApi {
            return RetrofitHelper.createRetrofitService(TipsApi::class.java)
        }
    }
}
