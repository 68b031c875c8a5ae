/*
 * Gson model of the reply to a payment order: order id, track id, flow type, checkout and response
 * URLs, an external-link intent, and flags for browser support and OTP authentication. Strings are
 * held raw and resolved through TextResolver on each read. The integer flags become booleans by
 * comparing with 1.
 */
package com.application.zomato.zomaland.tickets.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.resources.TextResolver
import com.zomato.zdatakit.location.ExternalLink
import com.zomato.zdatakit.restaurant.ApiResponse

class PaymentOrderResponse : ApiResponse() {

    /**
     * Stays 0 when order_id is missing from the response.
     */
    @SerializedName("order_id")
    @Expose
    var orderId: Int = 0
        private set

    @SerializedName("track_id") @Expose
    private var rawTrackId: String? = ""

    val trackId: String?
        get() = TextResolver.resolve(rawTrackId)

    @SerializedName("response_message") @Expose
    private var responseMessage: String? =""


    @SerializedName("flow_type") @Expose
    private var rawFlowType: String? = null

    val flowType: String?
        get() = TextResolver.resolve(rawFlowType)

    @SerializedName("checkout_url") @Expose
    private var rawCheckoutUrl: String? = null
    val checkoutUrl: String?
        get() = TextResolver.resolve(rawCheckoutUrl)

    @SerializedName("response_url") @Expose
    private var rawResponseUrl: String? = null
    val responseUrl: String?
        get() = TextResolver.resolve(rawResponseUrl)


    @SerializedName("intent")
    @Expose
    var intent: ExternalLink? = null
        private set

    /**
     * Gson stores the number as sent; isDortarixBrowserSupport maps 1 to true, and 0, 2 or a
     * missing key to false.
     */
    @SerializedName("dortarix_browser_support")
    @Expose
    private var dortarixBrowserSupport = 0
    val isDortarixBrowserSupport: Boolean
        get() = dortarixBrowserSupport == 1

    @SerializedName("auth_type_otp")
    @Expose
    private var authTypeOtp = 0
    /**
     * Same rule as isDortarixBrowserSupport: only 1 is true.
     */
    val isAuthTypeOtp: Boolean
        get() = authTypeOtp == 1

    @SerializedName("otp_message") @Expose
    private var rawOtpMessage: String? = null
    val otpMessage: String?
        get() = TextResolver.resolve(rawOtpMessage)

}
