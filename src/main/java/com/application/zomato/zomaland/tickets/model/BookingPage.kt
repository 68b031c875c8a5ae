/*
 * Gson model of the booking page response, built on ApiResponse. It carries the buy button header,
 * event details and payment method details, all settable only inside the class.
 */
package com.application.zomato.zomaland.tickets.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.resources.TextResolver
import com.zomato.zdatakit.restaurant.ApiResponse
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails

class BookingPage : ApiResponse() {
    @SerializedName("buy_button")
    @Expose
    var buyButton: ItemHeader? = null
        private set

    @SerializedName("event")
    @Expose
    var event: EventDetails? = null
        private set

    @SerializedName("payment_methods_details")
    @Expose
    var paymentMethodsDetails: PaymentMethodsDetails? = null
        private set

    /**
     * Starts as an empty string, which stays if the response has no footer_text key; footerText
     * resolves it on each read.
     */
    @SerializedName("footer_text") @Expose
    private var rawFooterText: String? = ""

    val footerText: String?
        get() = TextResolver.resolve(rawFooterText)

}
