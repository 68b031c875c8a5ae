package com.zomato.library.payments.verification.flow

import android.arch.lifecycle.MutableLiveData

/**
 * A payment being verified: its status (2 pending, 0 paid, 1 failed or timed out), the countdown
 * of a verified model, and the result to hand back once it ends. refresh asks the server again;
 * resetPolling stops asking.
 */
interface PaymentRepository {
    val statusLiveData: MutableLiveData<Int>
    val countdownSeconds: Int
    val countdownLiveData: MutableLiveData<Int>
    val verificationResult: VerificationResult
    fun refresh()
    fun resetPolling()
}
