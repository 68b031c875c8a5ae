/*
 * Holds the account and transfer-instruction details shown for a bank-transfer payment, on top of
 * the track id, message and landing page kept by BaseVerificationModel. The create factory maps a
 * BankTransferOption plus caller-supplied track id, message, image URL and landing page into this
 * model. The base is always built with isVerified set to true, which makes VerificationViewModel
 * start its countdown for this model.
 */
package com.zomato.library.payments.verification.flow

import com.zomato.library.payments.paymentmethods.model.data.BankTransferOption

import java.io.Serializable

class BankVerificationModel(
    val accountName: String,
    val accountNumber: String,
    val bankImageUrl: String,
    val transferAmountText: String,
    val amount: Int,
    val transferInstructionUrl: String,
    val transferInstructionText: String,
    val accountNameTitle: String,
    val accountNumberTitle: String,
    val accountExpiryText: String,
    landingPageUrl: String,
    trackId: String,
    verificationMessage: String
) : BaseVerificationModel(
    trackId, verificationMessage, isVerified = true,
    landingPageUrl
), Serializable {
    companion object {
        /**
         * Exposed as a static method so Java callers need no Companion reference.
         */
        @JvmStatic
        fun create(
            trackId: String, message: String, imageUrl: String,
            paymentDetails: BankTransferOption, landingPageUrl: String
        ): BankVerificationModel {
            // Missing account details or fields become empty strings and a zero amount, so a
            // partial BankTransferOption still builds a model.
            val accountDetails = paymentDetails.accountDetails
            val accountName = accountDetails?.accountName ?: ""
            val accountNumber = accountDetails?.accountNumber ?: ""
            val transferAmount = paymentDetails.transferAmountText ?: ""
            // A missing amount gives 0, so VerificationViewModel's countdown(0) publishes status 1
            // at once instead of ticking.
            val amount = paymentDetails.amount ?: 0
            val transferInstructionUrl = paymentDetails.transferInstructionUrl
                    ?: ""
            val transferInstructionText = paymentDetails.transferInstructionText
                    ?: ""
            val accountNameTitle = accountDetails?.accountNameTitle ?: ""
            val accountNumberTitle = accountDetails?.accountNumberTitle ?: ""
            val accountExpiryText = accountDetails?.accountExpiryText ?: ""
            return BankVerificationModel(
                accountName, accountNumber, imageUrl, transferAmount, amount,
                transferInstructionUrl, transferInstructionText, accountNameTitle,
                accountNumberTitle, accountExpiryText, landingPageUrl,
                trackId, message
            )
        }
    }
}
