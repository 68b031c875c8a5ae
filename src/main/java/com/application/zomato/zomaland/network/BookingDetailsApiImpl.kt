/*
 * Fetches booking details by adding the version parameters from NetworkUtils to the order id and
 * enqueuing the Retrofit call with BookingDetailsCallback. The callback turns an HTTP error, an
 * empty body or any status other than "success" into the same failure path that network errors
 * take. Callers therefore see either onSuccess with a non-null body or onFailure with a throwable.
 */
package com.application.zomato.zomaland.network

import com.application.zomato.zomaland.orders.OrderResponse
import com.zomato.commons.network.Callback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import retrofit2.Call
import retrofit2.Response

class BookingDetailsApiImpl : BookingDetailsApi {

    override fun getBookingDetails(orderId: Int, responseCallback: Callback<in OrderResponse>) {
        val paramsMap = NetworkUtils.getVersionMap()
        // No Call handle is kept, so a request cannot be cancelled through this class.
        RetrofitProvider.createService(NetworkService::class.java).getBookingDetails(orderId, paramsMap).enqueue(BookingDetailsCallback(responseCallback))
    }

    class BookingDetailsCallback(private val callback: Callback<in OrderResponse>) : retrofit2.Callback<OrderResponse> {

        override fun onResponse(call: Call<OrderResponse>, response: Response<OrderResponse>) {
            // The status must equal "success" exactly. A body with a null or different status
            // fails, even on a 2xx response.
            if (response.isSuccessful && response.body() != null && response.body()?.status == "success")
                callback.onSuccess(response.body()!!)
            else
                onFailure(call, Throwable("Invalid API response"))
        }

        override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
            callback.onFailure(t)
        }
    }
}
