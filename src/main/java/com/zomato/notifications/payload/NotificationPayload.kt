/*
 * Holds one notification's content, channel, command and tracking data as read-only fields,
 * created only through the nested Builder. The Builder either reads a string map keyed by names
 * such as notification_id, title and command, or copies an existing payload so that the channel ID
 * can be changed. consumed is the only mutable state, and it starts false. Command converts the
 * raw command string into an enum value, ignoring case.
 */
package com.zomato.notifications.payload

import android.text.TextUtils
import com.zomato.notifications.support.JsonMapUtils

class NotificationPayload private constructor(
        // Notification Related
        val notificationId: Int,
        val channelId: String,

        val title: String?,
        val command: String,
        val deeplink: String?,

        // Optional
        val message: String?,
        val action: String?,
        // Tracking Related
        val trackId: String?,
        val thumbUrl: String?,
        val imageUrl: String?,
        val activeTracking: Boolean,
        val trackExtras: Map<String, String>?,
        val rawData: Map<String, String?>?
        ) {

    // Consumed : defines if a notification is already consumed. Initial state is false.
    var consumed: Boolean = false

    enum class Command private constructor(val command: String) {
        PUSH("push"),
        POP("pop"),
        SILENT("silent"),
        NONE("");

        companion object {

            /**
             * Matching ignores case, so "Push" gives PUSH. Null or unknown text falls through to
             * NONE, and an empty string matches NONE directly.
             */
            fun fromString(requestedCommand: String?): Command {
                for (command in Command.values()) {
                    if (command.command.equals(requestedCommand, ignoreCase = true))
                        return command
                }
                return NONE
            }
        }
    }

    companion object {

        class Builder {

            private val notificationId: Int
            private var channelId: String? = null
            private var title: String? = null
            private var deeplink: String? = null
            private var message: String? = null
            private var action: String? = null
            private var trackId: String? = null
            private var thumbUrl: String? = null
            private var imageUrl: String? = null
            private var command: String = Command.NONE.command
            private var activeTracking: Boolean = false
            private var trackExtras: Map<String, String>? = null
            /**
             * Starts as an empty map. The copy constructor leaves it that way, while the map
             * constructor replaces it with the source map.
             */
            private var rawData: Map<String, String?>? = HashMap()

            private constructor(notificationId: Int, channelId: String?) {
                this.notificationId = notificationId
                this.channelId = channelId
            }

            constructor(notificationPayload: NotificationPayload) {
                this.notificationId = notificationPayload.notificationId
                this.channelId = notificationPayload.channelId
                this.title = notificationPayload.title
                this.message = notificationPayload.message
                this.deeplink = notificationPayload.deeplink
                this.action = notificationPayload.action
                this.trackId = notificationPayload.trackId
                this.thumbUrl = notificationPayload.thumbUrl
                this.imageUrl = notificationPayload.imageUrl
                this.command = notificationPayload.command
                this.activeTracking = notificationPayload.activeTracking
                this.trackExtras = notificationPayload.trackExtras
            }

            // The numeric notification ID is the hash of its string value.
            private constructor(notificationIdValue: String?, channelId: String?) : this(notificationIdValue?.hashCode() ?: 0, channelId)

            /**
             * A missing notification_id becomes 0. Equal ID strings always map to the same Int, so
             * a later POP cancels the matching PUSH.
             */
            constructor(map: Map<String, String?>) : this(map["notification_id"], map["channel_id"]) {
                this.title = map["title"]
                this.message = map["message"]
                this.deeplink = map["deeplink"]
                this.action = map["action"]
                this.trackId = map["track_id"]
                this.thumbUrl = map["thumb"]
                this.imageUrl = map["image_url"]
                // A missing command falls back to the empty string, which Command.fromString turns
                // into NONE.
                this.command = map["command"] ?: Command.NONE.command
                var value = false
                try {
                    val activeTracking = map["active_tracking"]
                    // Only a value that parses to exactly 1 enables tracking: "1" and "01" do,
                    // while "0", "2" or an absent key do not.
                    if (activeTracking != null && activeTracking.toInt() == 1) {
                        value = true
                    }
                } catch (e: NumberFormatException) {
                    // A non-numeric value leaves active tracking disabled.
                }

                this.activeTracking = value

                // Extras are parsed only when notif_extra_data is non-empty. Otherwise trackExtras
                // stays null.
                if (!TextUtils.isEmpty(map["notif_extra_data"])) {
                    this.trackExtras = JsonMapUtils.converter.parseMap(map["notif_extra_data"]!!)
                }
                // rawData keeps the whole source map, including keys already copied into fields.
                this.rawData = map
            }

            /**
             * Returns the same builder for chaining. This is the only field that can be changed
             * after construction.
             */
            fun setChannelId(channelId: String): Builder {
                this.channelId = channelId
                return this
            }

            fun build(): NotificationPayload {
                // A null channel ID becomes an empty string, which the dispatcher treats as
                // unassigned and replaces with the default channel.
                return NotificationPayload(notificationId,
                        channelId ?: "",
                        title,
                        command,
                        deeplink,
                        message,
                        action,
                        trackId,
                        thumbUrl,
                        imageUrl,
                        activeTracking,
                        trackExtras,
                        rawData)
            }

        }
    }
}
