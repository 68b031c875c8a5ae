package com.zomato.library.payments.verification.viewmodel

import android.arch.lifecycle.LiveData
import com.zomato.library.payments.verification.flow.VerificationResult

/**
 * Shared surface of verification screens: a countdown, the payment status, the verification result and the
 * cancel-confirmation texts.
 */
interface VerificationViewModelBase {
    val timer: LiveData<Int>
    val stateLiveData: LiveData<Int>
    val verificationAction: VerificationResult
    val cancelTransactionText: String
    val yesText: String
    val noText: String
    val description:String
}
