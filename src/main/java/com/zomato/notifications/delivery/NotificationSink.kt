/*
 * Output side of dispatch: shows or cancels notifications, records delivery results, and supplies
 * filters.
 */
package com.zomato.notifications.delivery

import com.zomato.notifications.payload.NotificationPayload

interface NotificationSink : FilterSource {
    fun show(notification: NotificationPayload)
    fun cancel(id: Int)

    fun trackDelivery(trackId: String, activeTracking: Boolean, enabled: Boolean)
}
