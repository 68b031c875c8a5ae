/*
 * Loads HyperPureData for the id held by an InitModel over Retrofit and reports the result through
 * a Callback. fetch fails at once when no InitModel was given. Otherwise it enqueues a call built
 * from the id and NetworkUtils' version map. ApiCallback then unwraps the envelope's
 * data.hyperpure. A missing body or payload goes down the same failure path as a network error.
 */
package com.application.zomato.hyperpure.data

import com.application.zomato.hyperpure.HyperPureFragment
import com.application.zomato.hyperpure.contract.HyperPureFetcher
import com.application.zomato.hyperpure.models.HyperPureData
import com.application.zomato.hyperpure.models.HyperPureResponse
import com.application.zomato.hyperpure.network.HyperPureAPIService
import com.zomato.commons.network.Callback
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import retrofit2.Call
import retrofit2.Response

class HyperPureRepository(private val resIdProvider: HyperPureFragment.InitModel?) :
    HyperPureFetcher<HyperPureData> {
    private val apiService
            : HyperPureAPIService = RetrofitProvider
            .createService(HyperPureAPIService::class.java)

    override fun fetch(callback: Callback<in HyperPureData>) {
        // With no InitModel there is no id to request, so failure is reported with a null
        // throwable and no call is made.
        if (resIdProvider == null) {
            callback.onFailure(null)
            return
        }
        val responseCall = apiService.getHyperPureData(resIdProvider.value,
            NetworkUtils.getVersionMap())
        responseCall.enqueue(ApiCallback(callback))
    }

    private class ApiCallback(private val callback: Callback<in HyperPureData>) :
        LoggingCallback<HyperPureResponse.Envelope>() {
        override fun onResponseImpl(call: Call<HyperPureResponse.Envelope>?,
                                    response: Response<HyperPureResponse.Envelope>?) {
            // A response with no body, or whose data or hyperpure is null, is sent to
            // onFailureImpl with a null throwable, so callers cannot tell it apart from a network
            // failure with no cause.
            val data = response?.body()?.data?.hyperpure
            if (data != null) {
                callback.onSuccess(data)
            } else {
                onFailureImpl(call, null)
            }
        }

        override fun onFailureImpl(call: Call<HyperPureResponse.Envelope>?,
                                   throwable: Throwable?) {
            callback.onFailure(throwable)
        }

    }
}
