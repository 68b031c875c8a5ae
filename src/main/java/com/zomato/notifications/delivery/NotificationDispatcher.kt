/*
 * Routes an incoming payload through validation, filters and its command, then reports the
 * delivery outcome through the sink. A PUSH with neither title nor message is marked consumed and
 * only logged. Otherwise, the first filter that handles the payload stops normal processing. POP
 * cancels, PUSH shows, and SILENT and NONE do nothing. Only a PUSH on an enabled channel counts as
 * delivered.
 */
package com.zomato.notifications.delivery

import android.text.TextUtils
import com.zomato.notifications.channel.ChannelNotFoundException
import com.zomato.notifications.channel.ChannelStatusChecker
import com.zomato.notifications.payload.NotificationPayload
import com.zomato.notifications.payload.NotificationPayload.Command
import com.zomato.notifications.support.NotificationAnalytics

class NotificationDispatcher(private val sink: NotificationSink?, private val notificationChannelInfoProvider: ChannelStatusChecker) {

    fun dispatch(notification: NotificationPayload) {
        notification.consumed = isEmptyPushPayload(notification)
        val filterHandled = applyFilters(notification)
        var notificationDelivered = false
        // Filters have already run by this point, even for an empty payload. Returning here also
        // skips delivery tracking.
        if (notification.consumed) {

            NotificationAnalytics.events.logInvalidNotificationPayload(notification.notificationId, notification.trackId)
            return
        } else if (!filterHandled) {
            when (Command.fromString(notification.command)) {
                Command.POP -> {
                    sink?.cancel(notification.notificationId)
                }

                Command.PUSH -> {
                    val copy: NotificationPayload
                    // An empty channel ID is replaced with the default channel in a rebuilt copy,
                    // because channelId on the payload is read-only.
                    if (TextUtils.isEmpty(notification.channelId) || notification.channelId == "") {
                        NotificationAnalytics.events.logChannelIdNotAssigned(notification.notificationId, notification.trackId)
                        copy = NotificationPayload.Companion.Builder(notification)
                                .setChannelId(notificationChannelInfoProvider.defaultChannelId)
                                .build()
                    } else {
                        copy = notification
                    }

                    sink?.show(copy)

                    // The payload is already shown before this check. An unregistered or disabled
                    // channel only changes the tracked result to false.
                    var channelEnabled = true
                    try {
                        channelEnabled = notificationChannelInfoProvider.isChannelEnabled(copy.channelId)
                    } catch (e: ChannelNotFoundException) {
                        NotificationAnalytics.events.logUnregisteredChannelId(copy.channelId, copy.trackId ?: "")
                        channelEnabled = false
                    }
                    notificationDelivered = channelEnabled
                }

                Command.SILENT -> {
                }

                Command.NONE ->
                    // Do-Nothing
                    notificationDelivered = false
            }
        }
        // Also runs for filter-handled payloads, reporting false for them and for POP, SILENT and
        // NONE. Nothing is tracked without a trackId.
        notification.trackId?.let { sink?.trackDelivery(it, notification.activeTracking, notificationDelivered) }
    }

    private fun applyFilters(notification: NotificationPayload): Boolean {
        val notificationFilters = if (sink == null) return false else sink.filters
        var filtered = false
        // Stops at the first filter that returns true. An empty iterator or a missing sink yields
        // false.
        for (filter in notificationFilters) {
            filtered = filter.handles(notification)
            if (filtered) break
        }
        return filtered
    }

    private fun isEmptyPushPayload(notification: NotificationPayload): Boolean {
        // Example: command "PUSH" with a null title and an empty message gives true, while a POP
        // with no text gives false.
        return TextUtils.isEmpty(notification.title) && TextUtils.isEmpty(notification.message) && notification.command.equals(Command.PUSH.command, ignoreCase = true)
    }
}
