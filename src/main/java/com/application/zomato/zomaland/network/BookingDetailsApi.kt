/*
 * Declares fetching one order's booking details asynchronously, with the result delivered through
 * a callback.
 */
package com.application.zomato.zomaland.network

import com.application.zomato.zomaland.orders.OrderResponse
import com.zomato.commons.network.Callback

interface BookingDetailsApi {
    fun getBookingDetails(orderId: Int, responseCallback: Callback<in OrderResponse>)
}
