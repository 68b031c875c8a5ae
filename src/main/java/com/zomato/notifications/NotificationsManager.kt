/*
 * Holds one application-wide notifications instance and exposes its entry points as companion
 * functions. initialize or initializeWithManager must run first, because calls that go through the
 * nullable instance do nothing or use defaults until it is set. Payload maps become
 * NotificationPayload objects and pass through a lazily made NotificationDispatcher, and token
 * refresh is delegated to DeviceTokenRegistrar.
 */
package com.zomato.notifications

import android.annotation.SuppressLint
import android.content.Context
import com.zomato.notifications.channel.ChannelManager
import com.zomato.notifications.channel.ChannelProvider
import com.zomato.notifications.channel.ChannelSetup
import com.zomato.notifications.delivery.NotificationDispatcher
import com.zomato.notifications.delivery.NotificationDisplay
import com.zomato.notifications.payload.NotificationPayload
import com.zomato.notifications.services.track.TrackNotificationHelper

class NotificationsManager private constructor(private val context: Context, private val config: NotificationsConfig, private val channelManager: ChannelSetup) {

    /**
     * Built on first dispatch; the !! throws if the channel setup has no statusChecker by then.
     */
    private val notificationController by lazy {
        NotificationDispatcher(NotificationDisplay(context, config),
                channelManager.statusChecker!!)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: NotificationsManager? = null
            private set

        // falls back to one day in milliseconds
        private val refreshIntervalMillis: Int = instance?.config?.getRefreshIntervalMillis() ?: 86400000

        @JvmStatic
        fun initialize(context: Context, notificationsConfig: NotificationsConfig, notificationChannelProvider: ChannelProvider) {
            this.initializeWithManager(context, notificationsConfig, createChannelManager(context, notificationChannelProvider))
        }

        fun initializeWithManager(context: Context, notificationsConfig: NotificationsConfig, notificationChannelManager: ChannelSetup) {
            val contextApp = context.applicationContext
            // Keeps only the application context in the static instance; calling again replaces
            // the instance and creates channels once more.
            instance = NotificationsManager(contextApp, notificationsConfig, notificationChannelManager)
            instance?.channelManager?.createChannels()
        }

        fun createChannelManager(context: Context, notificationChannelProvider: ChannelProvider) : ChannelSetup {
            return ChannelManager(context, notificationChannelProvider)
        }

        fun updateDeviceToken(token: String) {
            instance?.config?.setDeviceToken(token)
        }

        fun refreshTokenIfDue() {
            // Uses the config's interval when an instance exists, else the one-day default; with
            // no instance and no saved timestamp it is due, but scheduleRegistration then gets a
            // null context and schedules nothing.
            val isDue = instance?.config?.getRefreshIntervalMillis()
                    ?.let(DeviceTokenRegistrar::isRefreshOverdue)
                    ?: DeviceTokenRegistrar.isRefreshDue
            if (isDue) {
                DeviceTokenRegistrar.scheduleRegistration(instance?.context)
            }
        }

        fun handleNotification(notificationPayload: Map<String, String>) {
            // Dropped before initialization; otherwise the raw string map is built into a
            // NotificationPayload and dispatched.
            instance?.notificationController?.dispatch(NotificationPayload.Companion.Builder(notificationPayload).build())
        }

        fun clearNotifications() {
            instance?.channelManager?.refreshChannels()
        }

        fun trackNotifications(context: Context) {
            // Works without initialization, since it uses the passed context rather than instance.
            TrackNotificationHelper.flushTrackedNotifications(context)
        }

    }
}
