/*
 * Sends cart-pricing and ticket-booking requests and keeps one live Call for each kind, so a new
 * request cancels the earlier one of the same kind. The callbacks check the HTTP result and the
 * body, then forward to the caller's callback. Failures from cancelled calls are dropped, so a
 * replaced request reports nothing. Because this state lives in the instance, the same instance
 * must be reused for cancellation to take effect.
 */
package com.application.zomato.zomaland.network

import com.application.zomato.zomaland.tickets.model.BookingPage
import com.application.zomato.zomaland.tickets.model.CartUploadData
import com.application.zomato.zomaland.tickets.model.PaymentOrderResponse
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.Callback
import com.zomato.commons.network2.RetrofitProvider
import retrofit2.Call
import retrofit2.Response

class CartBookingApiImpl : CartBookingApi {

    /**
     * Holds the latest cart call. getCart cancels it and then replaces it.
     */
    private var cartCall: Call<BookingPage>? = null
    private var bookingCall: Call<PaymentOrderResponse>? = null

    override fun getCart(eventId: Int, requestMap: Map<String, String>, cartUploadData: CartUploadData,
                         paymentMethodType: String, paymentMethodId: Int, responseCallback: Callback<in BookingPage>) {
        // Drop any cart request still in flight before issuing a new one
        cartCall?.cancel()
        // The event id fills both the path segment and the event_id query. The selected ticket
        // items are serialized by Gson into one JSON string form field.
        cartCall = RetrofitProvider.createService(NetworkService::class.java).getCart(eventId, eventId, paymentMethodType,
                paymentMethodId,
                BaseGsonParser.gson.toJson(cartUploadData.selectedTicketItems), requestMap)
        cartCall?.enqueue(CartCallback(responseCallback))
    }

    class CartCallback(private val callback: Callback<in BookingPage>) : retrofit2.Callback<BookingPage> {

        override fun onResponse(call: Call<BookingPage>, response: Response<BookingPage>?) {
            // The response may be null here. A null isSuccess still counts as success; only
            // an explicit false fails.
            if (response?.isSuccessful == true && response.body() != null && response.body()?.isSuccess != false)
                callback.onSuccess(response.body()!!)
            else
                onFailure(call, Throwable("Invalid API response"))
        }

        override fun onFailure(call: Call<BookingPage>, t: Throwable) {
            // Retrofit reports a cancelled call through onFailure. This check keeps a replaced
            // request from reaching the caller as an error.
            if (!call.isCanceled)
                callback.onFailure(t)
        }
    }


    override fun bookTickets(eventId: Int, requestMap: Map<String, String>,
                              formData: Map<String, String>,
                              responseCallback: Callback<in PaymentOrderResponse>) {
        // This follows the same cancel-then-replace pattern as getCart, but on its own handle, so
        // a cart request and a booking request never cancel each other.
        bookingCall?.cancel()
        bookingCall = RetrofitProvider.createService(NetworkService::class.java).bookTickets(eventId, eventId, formData, requestMap)
        bookingCall?.enqueue(BookingCallback(responseCallback))
    }

    class BookingCallback(private val callback: Callback<in PaymentOrderResponse>) : retrofit2.Callback<PaymentOrderResponse> {

        override fun onResponse(call: Call<PaymentOrderResponse>, response: Response<PaymentOrderResponse>) {
            // Unlike the cart check, no isSuccess flag is read here, so any non-null body on a 2xx
            // response counts as success.
            if (response.isSuccessful && response.body() != null)
                callback.onSuccess(response.body()!!)
            else
                onFailure(call, Throwable("Invalid API response"))
        }

        override fun onFailure(call: Call<PaymentOrderResponse>, t: Throwable) {
            if (!call.isCanceled)
                callback.onFailure(t)
        }
    }

}
