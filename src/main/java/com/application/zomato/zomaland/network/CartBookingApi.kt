/*
 * Declares the two cart-flow steps. The first prices a cart for the selected tickets and a payment
 * method. The second books with the submitted form data. Each step answers through its own typed
 * callback.
 */
package com.application.zomato.zomaland.network

import com.application.zomato.zomaland.tickets.model.BookingPage
import com.application.zomato.zomaland.tickets.model.CartUploadData
import com.application.zomato.zomaland.tickets.model.PaymentOrderResponse
import com.zomato.commons.network.Callback

interface CartBookingApi {

    fun getCart(eventId: Int, requestMap: Map<String, String>, cartUploadData: CartUploadData,
                paymentMethodType: String, paymentMethodId: Int,
                responseCallback: Callback<in BookingPage>)

    fun bookTickets(eventId: Int, requestMap: Map<String, String>, formData: Map<String, String>,
                     responseCallback: Callback<in PaymentOrderResponse>)
}
