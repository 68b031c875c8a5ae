/*
 * Registers the channels supplied by a ChannelProvider with the platform and reports whether a
 * given channel, or notifications as a whole, are enabled. It implements both ChannelSetup and
 * ChannelStatusChecker, and hands itself out as the status checker. Channel APIs are used only
 * from Android 8.0 (API 26) onward. Below that, nothing is registered and only the app-wide
 * notification switch is checked.
 */
package com.zomato.notifications.channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.support.v4.app.NotificationManagerCompat

class ChannelManager(private val appContext: Context, private val notificationChannelProvider: ChannelProvider) : ChannelStatusChecker, ChannelSetup {
    override val statusChecker: ChannelStatusChecker
        get() = this

    override val defaultChannelId: String
        get() = notificationChannelProvider.defaultChannel.channelId

    override fun createChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels = ArrayList<NotificationChannel>()
            for (config in notificationChannelProvider.channels) {
                // Maps each config level one-to-one onto the platform importance constant. The
                // when covers every enum value, so no else branch is needed.
                val importance = when (config.importance) {
                    ChannelConfig.Importance.IMPORTANCE_DEFAULT -> NotificationManager.IMPORTANCE_DEFAULT
                    ChannelConfig.Importance.IMPORTANCE_HIGH -> NotificationManager.IMPORTANCE_HIGH
                    ChannelConfig.Importance.IMPORTANCE_LOW -> NotificationManager.IMPORTANCE_LOW
                    ChannelConfig.Importance.IMPORTANCE_MIN -> NotificationManager.IMPORTANCE_MIN
                }
                val channel = NotificationChannel(config.channelId, config.name, importance)
                channel.description = config.description
                channels.add(channel)
            }
            val manager = appContext.getSystemService(NotificationManager::class.java)!!
            manager.createNotificationChannels(channels)
        }
    }

    override fun refreshChannels() {
        // Re-submits every configured channel through the same platform call used for the first
        // registration.
        createChannels()
    }

    override fun isChannelEnabled(channelId: String): Boolean {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = appContext.getSystemService(NotificationManager::class.java)!!
            // On API 26+, an ID never registered through createChannels throws
            // ChannelNotFoundException. A channel the user turned off reports IMPORTANCE_NONE.
            val channel = manager.getNotificationChannel(channelId) ?: throw ChannelNotFoundException(channelId)
            return channel.importance != NotificationManager.IMPORTANCE_NONE
        }
        return NotificationManagerCompat.from(appContext).areNotificationsEnabled()
    }
}
