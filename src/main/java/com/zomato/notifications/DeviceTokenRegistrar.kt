package com.zomato.notifications

import android.content.Context
import com.firebase.jobdispatcher.e_2
import com.firebase.jobdispatcher.g
import com.firebase.jobdispatcher.r
import com.firebase.jobdispatcher.u
import com.firebase.jobdispatcher.v
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.periodicTasks.PeriodicTask
import com.zomato.commons.resources.BasePreferencesManager
import com.zomato.notifications.services.AddDeviceService

object DeviceTokenRegistrar : PeriodicTask {
    /**
     * The task is done only when the token reached the server successfully.
     */
    override fun isDone() = registerFirebaseToken()

    // one day in milliseconds
    override val isRefreshDue: Boolean
        get() = isRefreshOverdue(86400000)

    /**
     * A stored 0 means no refresh yet, so it is always overdue.
     */
    fun isRefreshOverdue(intervalUnitMillis: Int): Boolean {
        val lastRefreshMillis = lastRefreshTimestamp
        return if (lastRefreshMillis != 0L) {
            // With 86400000, a refresh saved 25 hours ago is overdue, and one 23 hours ago is not.
            System.currentTimeMillis() - lastRefreshMillis > intervalUnitMillis
        } else true
    }

    fun scheduleRegistration(context: Context?) {
        if (context != null) {
            val dispatcher = e_2(g(context))
            // Scheduling errors are swallowed; registration waits for the next refreshTokenIfDue
            // call.
            try {
                val job = dispatcher.b().a("AddDeviceService").a(AddDeviceService::class.java).a(v.a as r).a(2)
                        .b(false)
                        .a(true)
                        .a(u.a)
                        .a(intArrayOf(2)).j()
                dispatcher.a(job)
            } catch (ignored: SecurityException) {
            } catch (ignored: IllegalArgumentException) {
            }

        }
    }

    private fun registerFirebaseToken(): Boolean {
        //get the token id from firebase instance id
        return try {
            val task = FirebaseInstanceId.getInstance().instanceId
            // Blocks until the instance id arrives, and Tasks.await throws on the main thread, so
            // this runs off it.
            val result = Tasks.await(task)

            val token = result.token
            if (token.isBlank()) {
                throw IllegalArgumentException("Firebase instance token id is null or blank")
            }
            // The token is stored locally before the server call, even if that call fails.
            NotificationsManager.updateDeviceToken(token)

            val success = AddDeviceNetworkCall.addDevice(token)
            if (success) {
                // The timestamp advances only on success, so a failed attempt stays due.
                saveRefreshTimestamp()
            }
            success
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
            false
        }

    }

    private val lastRefreshTimestamp: Long
        get() = BasePreferencesManager.getLong("GCM_TOKEN_REFRESH_TIMESTAMP", 0)

    private fun saveRefreshTimestamp() {
        BasePreferencesManager.putLong("GCM_TOKEN_REFRESH_TIMESTAMP", System.currentTimeMillis())
    }
}
