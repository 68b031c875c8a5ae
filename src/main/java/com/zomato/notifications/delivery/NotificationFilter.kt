package com.zomato.notifications.delivery

import com.zomato.notifications.payload.NotificationPayload

/**
 * A filter returning true stops later filters and the dispatcher's own command handling.
 */
interface NotificationFilter {
    /**
     * Handle a notification payload. Return true if this handler consumed the notification and do not want
     * dispatcher to handle it by itself.
     *
     * @param notification Notification Payload to be handled.
     * @return true if already handled.
     */
    fun handles(notification: NotificationPayload): Boolean
}
