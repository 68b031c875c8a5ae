package com.zomato.library.payments.wallets.network

import com.zomato.commons.network2.RetrofitProvider
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LazyPayApi {

    @FormUrlEncoded
    @POST("payments/complete_payment_via_otp?")
    fun sendLazyPayOtp(@Field("track_id") track_id: String,
                       @Field("otp") otp: String):Call<Any>

    /**
     * The resend call also posts an otp field, just like the first submission.
     */
    @FormUrlEncoded
    @POST("payments/resend_complete_payment_otp?")
    fun resendLazyPayOtp(@Field("track_id") track_id:String,
                         @Field("otp") otp: String):Call<Any>

    /**
     * Each read of api asks RetrofitProvider for a new service, so callers wanting one instance must
     * keep it.
     */
    companion object LazyPayApiFactory {
        val api: LazyPayApi
            get() = RetrofitProvider.createService(LazyPayApi::class.java)
    }

}
