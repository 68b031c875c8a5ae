package com.zomato.library.payments.verification.flow

/**
 * A bank transfer being verified: the account to transfer to, the amount, how long the account
 * stays valid (its text holds placeholderText where the remaining time goes) and the
 * instructions.
 */
interface BankTransferRepository : PaymentRepository {
    fun getBankImageUrl(): String?
    fun getPaymentTitle(): String?
    fun getAccountName(): String?
    fun getAccountNameTitle(): String?
    fun getAccountNumber(): String?
    fun getTransferAmountText(): String?
    fun getAccountExpiryText(): String?
    fun getTransferInstructionUrl(): String?
    fun remainingSeconds(): Int
    val placeholderText: String?
}
