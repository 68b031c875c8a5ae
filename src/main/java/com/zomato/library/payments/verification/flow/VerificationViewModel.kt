/*
 * Drives a payment verification screen by polling the payment status through a
 * PaymentStatusFetcher and, for verified models, running a per-second countdown on the main
 * looper, publishing both through LiveData. refresh turns polling on and fetches. A pending status
 * 2 or a failed call schedules another fetch on a one-shot Timer after the poll interval. Any
 * other status, the countdown reaching zero or running out of retries ends with a value in
 * statusLiveData. The polling flag lives in the companion and is shared across instances, and
 * verificationResult combines the latest status with the last server message.
 */
package com.zomato.library.payments.verification.flow

import android.arch.lifecycle.MutableLiveData
import android.os.Handler
import android.os.Looper
import com.zomato.commons.network2.LoggingCallback
import com.zomato.library.payments.network.models.VerifyPaymentData
import com.zomato.library.payments.network.models.VerifyPaymentData.VerifyPaymentResponse
import retrofit2.Call
import retrofit2.Response
import java.util.Timer
import java.util.TimerTask

/**
 * The init block at the end runs after every property initializer above it and calls
 * LiveData.setValue, so the object has to be created on the main thread.
 */
class VerificationViewModel(
    private val fetcher: PaymentStatusFetcher,
    private val initModel: BaseVerificationModel
) : BankTransferRepository, PaymentRepository {
    /**
     * Counts consecutive failed fetches; reset to 0 by every usable response.
     */
    private var failureCount = 0
    /**
     * Sent as the counter on each fetch and replaced by the attempt number the server returns.
     */
    private var attemptIndex = 0
    /**
     * Delay before the next fetch; stays at 5 until a response supplies its own interval.
     */
    private var pollIntervalSeconds = 5L
    /**
     * Set in init to true for unverified models, so their countdown never ticks; stop sets it
     * later to halt a running countdown at its next tick.
     */
    private var stopped: Boolean
    private var handler: Handler? = null
    override val statusLiveData = MutableLiveData<Int>()
    override val countdownSeconds: Int
    override val countdownLiveData = MutableLiveData<Int>()
    override fun getBankImageUrl(): String? {
        // Requires a BankVerificationModel; any other model makes this cast throw
        // ClassCastException.
        return (initModel as BankVerificationModel).bankImageUrl
    }

    override fun getPaymentTitle(): String? {
        return if (initModel is BankVerificationModel) initModel.accountNameTitle else ""
    }

    override fun getAccountName(): String? {
        return (initModel as BankVerificationModel).accountName
    }

    override fun getAccountNameTitle(): String? {
        return if (initModel is BankVerificationModel) initModel.accountNameTitle else ""
    }

    override fun getAccountNumber(): String? {
        return (initModel as BankVerificationModel).accountNumber
    }

    override fun getTransferAmountText(): String? {
        return (initModel as BankVerificationModel).transferAmountText
    }

    override fun getAccountExpiryText(): String? {
        return (initModel as BankVerificationModel).accountExpiryText
    }

    override fun getTransferInstructionUrl(): String? {
        return if (initModel is BankVerificationModel) initModel.transferInstructionText else ""
    }

    override fun remainingSeconds(): Int {
        // Returns the countdown start minus the value last published, treating no value as 0:
        // starting at 150 with 140 published, this returns 10.
        return countdownSeconds - if (countdownLiveData.value == null) 0 else countdownLiveData.value!!
    }

    override val placeholderText: String?
        get() = "XXX"
    override val verificationResult: VerificationResult
        get() {
            // Only status 0 counts as success; the initial 2, a 1 or any other value gives false.
            // message is empty until a usable response arrives.
            return if (statusLiveData.value != null && statusLiveData.value == 0) {
                VerificationResult(true, message, initModel.trackId, initModel.landingPageUrl)
            } else {
                VerificationResult(false, message, initModel.trackId, initModel.landingPageUrl)
            }
        }
    private var message = ""
    private val maxRetries = 3
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Polling goes on before the fetch, so a pending result or failure keeps rescheduling until
     * resetPolling makes the next scheduled run exit.
     */
    override fun refresh() {
        polling = true
        fetchStatus()
    }

    fun stop() {
        stopped = true
    }

    override fun resetPolling() {
        polling = false
    }

    private fun countdown(seconds: Int) {
        if (stopped) {
            return
        }
        countdownLiveData.setValue(seconds)
        if (seconds > 0) {
            // Set a timer that triggers countdown after a second
            if (handler != null) {
                // Each tick posts the next one on the main looper, so a countdown from N publishes
                // N, N-1, ... 0 and then status 1.
                handler!!.postDelayed({ countdown(seconds - 1) }, 1000)
            }
        } else {
            statusLiveData.setValue(1)
        }
    }

    private fun fetchStatus() {
        // Called from refresh and from the Timer's background thread.
        fetcher.fetchStatus(initModel.trackId, attemptIndex, object : LoggingCallback<VerifyPaymentResponse>() {
            public override fun onFailureImpl(call: Call<VerifyPaymentResponse>?, t: Throwable?) {
                // The comparison sees the value before the increment: with maxRetries 3, the first
                // three failures schedule a retry and the fourth publishes status 1.
                if (failureCount++ == maxRetries) {
                    statusLiveData.setValue(1)
                } else {
                    startTimer()
                }
            }

            public override fun onResponseImpl(
                    call: Call<VerifyPaymentResponse>?,
                    response: Response<VerifyPaymentResponse>?
            ) {
                // A response without body data is handled as a failure, so it counts toward the
                // retry limit.
                if (response?.body()?.data == null) {
                    onFailureImpl(call, Throwable("Invalid API response"))
                    return
                }

                val verifyPaymentData = response.body()?.data!!
                applyStatus(verifyPaymentData)
            }
        })
    }

    private fun applyStatus(verifyPaymentData: VerifyPaymentData) {
        // A usable response ends any failure streak, so the limit applies only to consecutive
        // failures.
        failureCount = 0

        // Save attempt data
        attemptIndex = verifyPaymentData.attempt
        pollIntervalSeconds = verifyPaymentData.pollIntervalSeconds
        message = verifyPaymentData.message

        // Status 2 is still pending: poll again after the interval
        if (verifyPaymentData.status == 2) {
            startTimer()
        } else {
            statusLiveData.setValue(verifyPaymentData.status)
        }
    }

    private fun startTimer() {
        // polling lives in the companion, so it is shared by every instance. resetPolling on any
        // instance stops the next scheduled run of all of them.
        // Drops any earlier schedule, so at most one run is pending.
        cancelTimers()
        timerTask = object : TimerTask() {
            override fun run() {
                if (polling) {
                    // Cancels the spent Timer before fetching; the next poll builds a fresh one in
                    // startTimer.
                    cancelTimers()
                    fetchStatus()
                } else {
                    cancelTimers()
                }
            }
        }
        timer = Timer()
        // Runs once after the interval; for example, 5 seconds becomes 5000 ms. The task runs on
        // the Timer's own thread.
        timer?.schedule(timerTask, pollIntervalSeconds * 1000)
    }

    private fun cancelTimers() {
        // A cancelled Timer cannot schedule again, which is why startTimer creates a new one each
        // time; purge drops cancelled tasks from its queue.
        timerTask?.cancel()
        timer?.cancel()
        timer?.purge()
    }

    companion object VerificationViewModelCompanion {
        /**
         * Starts false, so no scheduled run fetches until refresh is called.
         */
        private var polling = false
    }

    init {
        // A bank model uses its amount as the countdown length in seconds; any other model gets
        // 150.
        countdownSeconds = if (initModel is BankVerificationModel) initModel.amount else 150
        stopped = !initModel.isVerified
        // Starts as pending (2) until a response or the end of the countdown replaces it.
        statusLiveData.setValue(2)
        if (initModel.isVerified) {
            handler = Handler(Looper.getMainLooper())
            countdown(countdownSeconds)
        }
    }
}
