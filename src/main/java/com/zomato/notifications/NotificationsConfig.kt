/*
 * Callbacks the host app supplies for notification colors, icons, launch intents, device-token
 * storage, boolean preferences and the token refresh interval.
 */
package com.zomato.notifications

import android.content.Intent
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import com.zomato.notifications.delivery.FilterSource
import com.zomato.notifications.payload.NotificationPayload

interface NotificationsConfig : FilterSource {

    @ColorRes
    fun getNotificationColor(payload: NotificationPayload): Int

    @DrawableRes
    fun getNotificationIcon(payload: NotificationPayload): Int

    @DrawableRes
    fun getDefaultIcon(): Int

    fun getLaunchIntent(deeplink: String?): Intent?

    fun getDeviceToken(): String?

    fun setDeviceToken(token: String)

    fun setBooleanPreference(key: String, value: Boolean)

    /**
     * refreshTokenIfDue passes this to DeviceTokenRegistrar.isRefreshOverdue as milliseconds.
     */
    fun getRefreshIntervalMillis(): Int
}
