/*
 * Builds the texts for a bank-transfer verification screen from a BankTransferRepository, and each
 * getter reads the repository again on every access. The one live value is derived by mapping the
 * repository's countdown LiveData: on every tick it formats the seconds, puts them into the expiry
 * text and bolds each run of digits. Missing repository strings become empty text or fall back to
 * string resources. The nested factory passes the repository in, because ViewModelProvider cannot
 * supply constructor arguments by itself.
 */
package com.zomato.library.payments.verification.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.zomato.commons.resources.ResourceUtils
import com.zomato.library.payments.R
import com.zomato.library.payments.verification.flow.BankTransferRepository

class BankTransferVerificationViewModel(private val repo: BankTransferRepository) : ViewModel() {
    /**
     * Assigned once in init, and Transformations.map only runs the mapping while this LiveData has
     * an active observer.
     */
    private val spannedInstructions: LiveData<SpannableString>

    init {
        // Puts the remaining time into the timer text and shows every run of digits in bold
        spannedInstructions = Transformations.map(repo.countdownLiveData) { int ->
            val duration = formatDuration(repo.countdownLiveData.value)
            // A null expiry text is treated as empty, then trimmed before the placeholder is
            // swapped for the formatted time.
            val input = (repo.getAccountExpiryText() ?: "").trim().replace(repo.placeholderText ?: "", duration)
            val digits = findDigitRanges(input)
            val spannableString = SpannableString(input)
            // Each digit range gets its own bold span, so for "Pay in 2 minutes 5" the spans cover
            // indexes 7 to 8 and 17 to 18.
            digits.forEach { item ->
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    item.first,
                    item.second,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannableString
        }
    }

    // Start (inclusive) and end (exclusive) index of each run of digits
    private fun findDigitRanges(input: String): List<Pair<Int, Int>> {
        val ranges = mutableListOf<Pair<Int, Int>>()
        var index = 0
        while (index < input.length) {
            if (input[index].isDigit()) {
                val start = index
                // The inner loop moves index past the whole digit run, so the outer loop resumes
                // at the first non-digit and records each run once.
                while (index < input.length && input[index].isDigit()) {
                    index++
                }
                ranges.add(Pair(start, index))
            } else {
                index++
            }
        }
        return ranges
    }

    private fun formatDuration(seconds: Int?): String {
        // A null count gives an empty string, 125 seconds becomes "2 minutes 5", and 45 seconds
        // becomes "45", with no unit after the seconds.
        return seconds?.let {
            val minutes = it / 60
            val remainingSeconds = it % 60
            if (minutes > 0) {
                "$minutes minutes $remainingSeconds"
            } else {
                "$remainingSeconds"
            }
        } ?: ""
    }

    val transferTitle: String
        get() = repo.getPaymentTitle() ?: ""

    val transferLabel: String
        get() = ResourceUtils.getString(R.string.payments_transfer)

    val reference: String
        get() = repo.getTransferAmountText() ?: ""

    val accountName: String
        get() = (repo.getAccountName() ?: "").trim().ifEmpty { ResourceUtils.getString(R.string.payments_account_name) }

    /**
     * Unlike accountNumber, this keeps the repository value untrimmed and has no resource
     * fallback.
     */
    val accountNumberRaw: String
        get() = repo.getAccountNumber() ?: ""

    val accountNumber: String
        get() = (repo.getAccountNumber() ?: "").trim().ifEmpty { ResourceUtils.getString(R.string.payments_account_number) }

    val branchName: String
        get() = repo.getAccountNameTitle() ?: ""

    val tapToCopyLabel: String
        get() = ResourceUtils.getString(R.string.order_tap_to_copy)

    val copiedMessage: String
        get() = ResourceUtils.getString(R.string.payments_copied_account_number)

    val spannableInstructions: LiveData<SpannableString>
        get() = spannedInstructions

    val instructions: String
        get() = (repo.getTransferInstructionUrl() ?: "").trim().ifEmpty { ResourceUtils.getString(R.string.payments_bank_transfer_instruction) }

    val resendSeconds: Int
        get() = repo.countdownSeconds

    val maxAttempts: Int
        get() = repo.remainingSeconds()

    /**
     * create ignores modelClass and always builds this view model, so the unchecked cast holds
     * only when the provider asks for this class.
     */
    class BankTransferViewModelFactory(private val repo: BankTransferRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return BankTransferVerificationViewModel(repo) as T
        }
    }
}
