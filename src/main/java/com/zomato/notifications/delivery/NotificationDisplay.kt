/*
 * Acts as the dispatcher's sink: it posts notifications, cancels them by ID, and records delivery.
 * show builds the title, icons, color, expanded style and tap intent from the payload and config.
 * trackDelivery stores each result as a preference keyed by track ID. For actively tracked
 * payloads it also reports the result at once, handing failed reports to a scheduled job.
 */
package com.zomato.notifications.delivery

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.notifications.NotificationsConfig
import com.zomato.notifications.payload.NotificationPayload
import com.zomato.notifications.services.track.TrackAction
import com.zomato.notifications.services.track.TrackNotificationHelper
import com.zomato.notifications.support.JsonMapUtils

class NotificationDisplay(private val context: Context, private val config: NotificationsConfig) : FilterSource, NotificationSink {

    private val notificationManager = NotificationManagerCompat.from(context)

    override val filters: Iterator<NotificationFilter>
        get() = config.filters

    override fun show(payload: NotificationPayload) {
        // Thumbnail source order is the payload URL, then the configured default icon resource,
        // otherwise no large icon. A default icon of -1 means none.
        val thumbBitmap = if (!TextUtils.isEmpty(payload.thumbUrl)) {
            ImageLoader.loadBitmapBlocking(payload.thumbUrl)
        } else if (config.getDefaultIcon() != -1) {
            BitmapFactoryInstrumentation.decodeResource(context.resources, config.getDefaultIcon())
        } else {
            null
        }
        var imageBitmap: Bitmap? = null
        if (!TextUtils.isEmpty(payload.imageUrl)) {
            imageBitmap = ImageLoader.loadBitmapBlocking(payload.imageUrl)
        }
        // An empty title falls back to the app's label. The channel ID is the one the dispatcher
        // may have replaced with the default.
        val notificationBuilder = NotificationCompat.Builder(context, payload.channelId)
                .setContentTitle(if (TextUtils.isEmpty(payload.title)) context.applicationInfo.loadLabel(context.packageManager) else payload.title)
                .setContentText(payload.message)
                .setSmallIcon(config.getNotificationIcon(payload))
                .setContentIntent(buildContentIntent(payload))
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)

        val colorId = config.getNotificationColor(payload)
        if (colorId != -1) {
            notificationBuilder.setColor(ContextCompat.getColor(context, colorId))
        }

        if (thumbBitmap != null) {
            notificationBuilder.setLargeIcon(thumbBitmap)
        }

        // A big image takes priority over expanded text, and the thumbnail, possibly null, is
        // passed as the expanded large icon. With neither an image nor a message, no style is set.
        if (imageBitmap != null) {
            val style = NotificationCompat.BigPictureStyle()
                    .bigPicture(imageBitmap)
                    .bigLargeIcon(thumbBitmap)
            notificationBuilder.setStyle(style)
        } else if (!TextUtils.isEmpty(payload.message)) {
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(payload.message))
        }

        // Posting again with the same notification ID replaces the earlier notification. cancel
        // uses the same ID for POP.
        notificationManager.notify(payload.notificationId, notificationBuilder.build())
    }

    override fun cancel(id: Int) {
        notificationManager.cancel(id)
    }

    override fun trackDelivery(trackId: String, activeTracking: Boolean, enabled: Boolean) {
        // The preference is written every time, whether or not active tracking also sends a
        // report.
        config.setBooleanPreference(trackId, enabled)
        if (activeTracking) {
            sendTrackingEvent(trackId, enabled)
        }
    }

    ///private stuff!

    private fun buildContentIntent(payload: NotificationPayload): PendingIntent {

        val intent = config.getLaunchIntent(payload.deeplink)!!
        var extras: Bundle? = intent.extras
        if (extras == null)
            extras = Bundle()
        // Tracking extras go in as a single JSON string. track_id is always set, and is empty when
        // absent. Extras already on the launch intent are kept.
        if (payload.trackExtras != null && payload.trackExtras.isNotEmpty()) {
            extras.putString("track_extras", JsonMapUtils.converter.toJsonString(payload.trackExtras))
        }
        extras.putString("track_id", if (payload.trackId == null) "" else payload.trackId)
        intent.replaceExtras(extras)
        // Using the notification ID as the request code keeps the PendingIntents of different
        // notifications distinct, so one does not reuse another's extras. FLAG_ONE_SHOT allows a
        // single use.
        return PendingIntent.getActivity(context, payload.notificationId, intent, PendingIntent.FLAG_ONE_SHOT)
    }

    private fun sendTrackingEvent(trackId: String, receivedValue: Boolean) {
        // The track state is held only while the request runs, and the finally block removes it
        // whatever the outcome.
        TrackNotificationHelper.putTrackState(trackId, receivedValue)
        var status = false
        val trackRequest = TrackNotificationHelper.sendReceivedNotification(trackId, receivedValue)
        try {
            val trackResponse = trackRequest.execute()
            // Success needs both a successful HTTP response and a body reporting success. A thrown
            // exception is only logged and counts as failure.
            if (trackResponse.isSuccessful && trackResponse.body()?.isSuccess == true)
                status = true
        } catch (ex: Exception) {
            CrashlyticsLogger.logException(ex)
        } finally {
            TrackNotificationHelper.removeTrackState(trackId)
            // An unsuccessful report is handed to a scheduled job.
            if (!status) {
                TrackNotificationHelper.scheduleTrackJob(context, trackId, TrackAction.ACTION_RECEIVED, receivedValue)
            }
        }
    }
}
