/*
 * Sends search analytics events to JumboManager. Server-driven events pass through track, which
 * needs a table, the unescaped common payload and an action string from SearchTrackingData. A
 * missing piece drops the event silently, and malformed payload JSON is logged to Crashlytics.
 * Autosuggestion events are built locally by getJumboPayload and are always sent to one fixed log
 * table.
 */
package com.library.zomato.ordering.nitro.home.searchV2.tracking

import com.library.zomato.ordering.location.LocationKit
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.logging.jumbo.JumboManager

import org.json.JSONException
import org.json.JSONObject

class SearchTrackingHelper {
    companion object {
        const val CONSUMER_AUTOSUGGEST: String = "consumer_autosuggest"
        const val O2_AUTOSUGGEST: String = "o2_autosuggest"
        const val PICKUP_AUTOSUGGEST: String = "pickup_autosuggest"

        /**
         * Written into the parsed payload; put replaces any action value the payload already had.
         */
        private const val ACTION_KEY = "action"

        /**
         * Each of the three must be non-empty, or the event is dropped without any logging.
         */
        private fun track(table: String?, payload: String?, action: String?) {
            if (table.isNullOrEmpty() || payload.isNullOrEmpty() || action.isNullOrEmpty()) return
            try {
                DebugLogger.info("search_track", payload)
                // A fresh object is parsed on every call, so the stored payload text never
                // changes. For example, {"a":1} with action "tap" is sent as
                // {"a":1,"action":"tap"}.
                JSONObject(payload).apply {
                    put(ACTION_KEY, action)
                    JumboManager.trackJson(table, this)
                }
            } catch (e: JSONException) {
                CrashlyticsLogger.logException(e)
            }
        }

        @JvmStatic
        fun trackImpression(data: SearchTrackingData?) {
            // The block runs even when data or its impression set is null; track then receives
            // nulls and drops the event.
            data?.onImpression.let { action ->
                track(
                    table = action?.table,
                    payload = data?.commonPayload,
                    action = action?.genericAction?.action
                )
            }
        }

        @JvmStatic
        fun trackGenericTap(data: SearchTrackingData?) {
            // All tap events share the tap set's table and payload and differ only in which action
            // they read.
            data?.onTap.let { action ->
                track(
                    table = action?.table,
                    payload = data?.commonPayload,
                    action = action?.genericAction?.action
                )
            }
        }

        @JvmStatic
        fun trackOrderTap(data: SearchTrackingData?) {
            // Here ?.let skips the block when no tap set exists, so data is non-null inside.
            // trackBookTap works the same way.
            data?.onTap?.let { action ->
                track(
                    table = action.table,
                    payload = data.commonPayload,
                    action = action.order?.action
                )
            }
        }

        @JvmStatic
        fun trackBookTap(data: SearchTrackingData?) {
            data?.onTap?.let { action ->
                track(
                    table = action.table,
                    payload = data.commonPayload,
                    action = action.book?.action
                )
            }
        }

        @JvmStatic
        fun trackPhotoTap(data: SearchTrackingData?) {
            // This block still runs with a null tap set, but track sees a null table and drops the
            // event, so the outcome matches trackOrderTap.
            data?.onTap.let { action ->
                track(
                    table = action?.table,
                    payload = data?.commonPayload,
                    action = action?.photo?.action
                )
            }
        }

        @JvmStatic
        fun trackViewAllOutletsTap(data: SearchTrackingData?) {
            data?.onTap.let { action ->
                track(
                    table = action?.table,
                    payload = data?.commonPayload,
                    action = action?.viewAllOutlets?.action
                )
            }
        }

        @JvmStatic
        fun trackMorePhotosTap(data: SearchTrackingData?) {
            data?.onTap.let { action ->
                track(
                    table = action?.table,
                    payload = data?.commonPayload,
                    action = action?.morePhotos?.action
                )
            }
        }

        @JvmStatic
        fun trackDailyMenuTap(data: SearchTrackingData?) {
            data?.onTap.let { action ->
                track(
                    table = action?.table,
                    payload = data?.commonPayload,
                    action = action?.dailyMenu?.action
                )
            }
        }

        @JvmStatic
        fun trackTextMenuTap(data: SearchTrackingData?) {
            data?.onTap.let { action ->
                track(
                    table = action?.table,
                    payload = data?.commonPayload,
                    action = action?.textMenu?.action
                )
            }
        }

        /**
         * Unlike track, this sends with no emptiness check or exception handling.
         */
        fun sendAutoSuggestionLog(autoSuggestionPayload: JSONObject) {
            JumboManager.trackJson(
                "zautosuggestion_events_log",
                autoSuggestionPayload
            )
        }

        /**
         * Each call reads LocationKit's location at that moment.
         */
        fun getJumboPayload(
            keyword: String,
            actionType: String,
            indexPositionWithOffset: Int,
            searchEntityId: String,
            searchEntityType: String,
            searchId: String,
            pageType: String
        ): JSONObject = JSONObject().apply {
            put("keyword", keyword)
            put("action", actionType)
            // For example, 3 gives rank 3, while 0 or a negative index leaves the key out.
            if (indexPositionWithOffset > 0) {
                put("rank", indexPositionWithOffset)
            }
            put("entity_id", searchEntityId)
            put("entity_type", searchEntityType)
            put("search_id", searchId)
            put("page_type", pageType)
            put("app_type", "zomato_android_v2")
            put("location_id", LocationKit.entityId.toString())
            put("location_type", LocationKit.entityType)
        }

        /**
         * Passes every argument through unchanged and sends the payload right away.
         */
        fun trackAutoSuggestion(
            keyword: String,
            actionType: String,
            indexPositionWithOffset: Int,
            searchEntityId: String,
            searchEntityType: String,
            searchId: String,
            pageType: String
        ) {
            sendAutoSuggestionLog(
                getJumboPayload(
                    keyword = keyword,
                    actionType = actionType,
                    indexPositionWithOffset = indexPositionWithOffset,
                    searchEntityId = searchEntityId,
                    searchEntityType = searchEntityType,
                    searchId = searchId,
                    pageType = pageType
                )
            )
        }
    }
}
