/*
 * Retrofit declarations for fetching one tab's order details and for posting a driver rating, a
 * food rating and a delivered confirmation for a tab. Each returns an unexecuted Call that the
 * caller must run.
 */
package com.library.zomato.ordering.crystal.v4.api

import com.library.zomato.ordering.crystal.v4.response.TabResponseWrapper
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface CrystalApi {

    /**
     * Parameters travel in the URL query, not in a body, and a null scratchCardScratched is left
     * out of the query.
     */
    @POST("order/order_details")
    fun getTabDetails(@Query("tab_id") tabId: Int,
                      @Query("is_zloyalty_scratch_card_scratched") scratchCardScratched: Int?):
            Call<TabResponseWrapper>

    @FormUrlEncoded
    @POST("order/delivery_feedback/submit")
    fun rateDriver(@Field("tab_id") tabId: Int,
                   @Field("rating") rating: Int):
            Call<Any>

    @FormUrlEncoded
    @POST("order/rating/rate_order.json")
    fun rateFood(@Field("tab_id") tabId: Int,
                 @Field("rating") rating: Int):
            Call<Any>

    /**
     * Sends status twice: the String as a form field and the Int as a URL query parameter.
     */
    @FormUrlEncoded
    @POST("order/mark_order_delivered.json")
    fun postOrderDeliveredResponse(@Query("tab_id") tabId: Int,
                                   @Field("status") state: String,
                                   @Query("status") response: Int):
            Call<Any>

    companion object {
        fun create(): CrystalApi {
            return RetrofitHelper.createRetrofitService(CrystalApi::class.java)
        }
    }
}
