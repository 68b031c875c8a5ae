/*
 * Lets the view model request a payment status by track id and attempt counter, with the answer
 * delivered through the callback.
 */
package com.zomato.library.payments.verification.flow

import com.zomato.commons.network2.LoggingCallback
import com.zomato.library.payments.network.models.VerifyPaymentData.VerifyPaymentResponse

interface PaymentStatusFetcher {
    fun fetchStatus(
        trackId: String, counter: Int,
        callback: LoggingCallback<VerifyPaymentResponse>
    )
}
