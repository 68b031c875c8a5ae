/*
 * Keeps the Firebase instance-ID token registered with the backend as a PeriodicTask.
 * scheduleRegistration queues a one-off AddDeviceService job. isDone does the registration itself:
 * it waits for the token, stores it through NotificationsManager, posts it with
 * AddDeviceNetworkCall and saves a timestamp on success. The due checks compare that timestamp
 * with an interval.
 */
package com.zomato.notifications

import android.content.Context
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.RetryStrategy
import com.firebase.jobdispatcher.Trigger
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.periodicTasks.PeriodicTask
import com.zomato.commons.resources.AppPreferences
import com.zomato.notifications.services.AddDeviceService

object DeviceTokenRegistrar : PeriodicTask {
    /**
     * Each call to isDone runs the whole blocking registration, not just a status check.
     */
    override fun isDone() = registerFirebaseToken()

    // one day in milliseconds
    override val isRefreshDue: Boolean
        get() = isRefreshOverdue(86400000)

    /**
     * A missing timestamp (0) is always overdue; with 86400000 and a refresh 90000000 ms ago, the
     * gap exceeds the interval and it returns true.
     */
    fun isRefreshOverdue(intervalUnitMillis: Int): Boolean {
        val lastRefreshMillis = lastRefreshTimestamp
        return if (lastRefreshMillis != 0L) {
            System.currentTimeMillis() - lastRefreshMillis > intervalUnitMillis
        } else true
    }

    fun scheduleRegistration(context: Context?) {
        if (context != null) {
            val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(context))
            try {
                // The fixed tag with setReplaceCurrent(true) makes a new request replace a pending
                // job with the same tag; SecurityException and IllegalArgumentException here are
                // swallowed.
                val job = dispatcher.newJobBuilder().setTag("AddDeviceService").setService(AddDeviceService::class.java).setTrigger(Trigger.NOW).setLifetime(2)
                        .setRecurring(false)
                        .setReplaceCurrent(true)
                        .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                        .setConstraints(2).build()
                dispatcher.schedule(job)
            } catch (ignored: SecurityException) {
            } catch (ignored: IllegalArgumentException) {
            }

        }
    }

    private fun registerFirebaseToken(): Boolean {
        //get the token id from firebase instance id
        return try {
            val task = FirebaseInstanceId.getInstance().instanceId
            val result = Tasks.await(task)

            val token = result.token
            if (token.isBlank()) {
                throw IllegalArgumentException("Firebase instance token id is null or blank")
            }
            NotificationsManager.updateDeviceToken(token)

            val success = AddDeviceNetworkCall.addDevice(token)
            // The timestamp is saved only on success, so a failed attempt stays overdue for the
            // next check.
            if (success) {
                saveRefreshTimestamp()
            }
            success
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
            false
        }

    }

    private val lastRefreshTimestamp: Long
        get() = AppPreferences.getLong("GCM_TOKEN_REFRESH_TIMESTAMP", 0)

    private fun saveRefreshTimestamp() {
        AppPreferences.putLong("GCM_TOKEN_REFRESH_TIMESTAMP", System.currentTimeMillis())
    }
}
