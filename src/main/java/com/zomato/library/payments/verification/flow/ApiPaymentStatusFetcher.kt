/*
 * Asks the server for a payment's status by building a Retrofit PaymentsService and enqueuing an
 * asynchronous verifyPayment call with the track id and counter, so the given callback gets the
 * response or failure.
 */
package com.zomato.library.payments.verification.flow

import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.library.payments.network.models.VerifyPaymentData.VerifyPaymentResponse
import com.zomato.library.payments.paymentmethods.repository.PaymentsService

class ApiPaymentStatusFetcher : PaymentStatusFetcher {
    override fun fetchStatus(
        trackId: String, counter: Int,
        callback: LoggingCallback<VerifyPaymentResponse>
    ) {
        val paymentsService = RetrofitProvider.createService(PaymentsService::class.java)
        paymentsService.verifyPayment(trackId, counter).enqueue(callback)
    }
}
