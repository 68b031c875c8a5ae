/*
 * Every public call funnels into track. track builds one JumboEvent with a fixed event name and up
 * to two string variables and hands it to JumboManager. The three add-device calls send a bare
 * event name. Events groups the push-delivery events, and the events property exposes that object.
 */
package com.zomato.notifications.support

import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboManager

/**
 * Analytics of device registration and push delivery, sent as app events.
 */
object NotificationAnalytics {

    fun trackAddDeviceRequest() = track("add_device_request")

    fun trackAddDeviceSuccess() = track("add_device_success")

    fun trackAddDeviceFailure() = track("add_device_failure")

    val events = Events

    object Events {
        /**
         * The notification id is sent as text, for example 42 becomes "42" in variable1.
         */
        fun logInvalidNotificationPayload(notificationId: Int, trackId: String?) =
                track("push_invalid_payload", notificationId.toString(), trackId)

        fun logChannelIdNotAssigned(notificationId: Int, trackId: String?) =
                track("push_channel_not_assigned", notificationId.toString(), trackId)

        fun logUnregisteredChannelId(channelId: String, trackId: String) =
                track("push_channel_not_registered", channelId, trackId)

        /**
         * For example, a count of 3 sends push_pending_tracks with variable1 "3" and variable2 "".
         */
        fun trackPendingNotifications(count: Int) = track("push_pending_tracks", count.toString())
    }

    /**
     * A null or omitted variable is sent as "", so the builder never receives null.
     */
    private fun track(name: String, var1: String? = null, var2: String? = null) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(name)
                .setVariable1(var1 ?: "")
                .setVariable2(var2 ?: "")
                .build())
    }
}
