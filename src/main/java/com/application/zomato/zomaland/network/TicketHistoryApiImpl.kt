/*
 * Requests ticket history with the caller's query map passed as is, adding no version parameters,
 * and reports the result through TicketHistoryCallback. A 2xx response with a body passes unless
 * its isSuccess flag is exactly false. Every other outcome becomes a failure.
 */
package com.application.zomato.zomaland.network

import android.content.Context
import com.application.zomato.zomaland.tickets2.TicketPage
import com.zomato.commons.network.Callback
import com.zomato.commons.network2.RetrofitProvider
import retrofit2.Call
import retrofit2.Response

class TicketHistoryApiImpl(private val context: Context) : TicketHistoryApi {

    override fun getTicketHistory(queryMap: Map<String, String>, responseCallback: Callback<in TicketPage>) {
        // No call handle is kept, so repeated calls run side by side and none can be cancelled
        // here.
        RetrofitProvider.createService(NetworkService::class.java).getTicketHistory(queryMap).enqueue(TicketHistoryCallback(responseCallback))
    }

    class TicketHistoryCallback(private val callback: Callback<in TicketPage>) : retrofit2.Callback<TicketPage> {

        override fun onResponse(call: Call<TicketPage>, response: Response<TicketPage>) {
            // Only an explicit false isSuccess fails; a null flag passes as success.
            if (response.isSuccessful && response.body() != null && response.body()?.isSuccess != false)
                callback.onSuccess(response.body()!!)
            else
                onFailure(call, Throwable("Invalid API response"))
        }

        override fun onFailure(call: Call<TicketPage>, t: Throwable) {
            callback.onFailure(t)
        }
    }
}
