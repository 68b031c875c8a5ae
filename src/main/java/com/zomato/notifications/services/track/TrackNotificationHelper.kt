/*
 * Reports notification tracking events ("received" or "clicked") to the server as a form-encoded
 * POST, either directly as a Retrofit call or through a persisted JobScheduler job that
 * TrackNotificationJob runs. Callers record pending receipts with putTrackState and drop them with
 * removeTrackState. flushTrackedNotifications turns whatever is still pending into scheduled
 * received jobs and then empties the map. Click handling takes the track id and extras from the
 * notification bundle and schedules a clicked job.
 */
package com.zomato.notifications.services.track

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.notifications.payload.TrackResponse
import com.zomato.notifications.support.JsonMapUtils
import com.zomato.notifications.support.NotificationAnalytics
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap
import java.util.HashMap

class TrackNotificationHelper {

    /**
     * Retrofit interface for the tracking endpoint: track_id, action and the 1/0 display flag go
     * in the form body, and the merged locale and extra params go in the URL query string.
     */
    private interface TrackNotificationInterface {
        @FormUrlEncoded
        @POST("push_received.json")
        fun trackNotification(@Field("track_id") trackId: String?,
                              @Field("action") action: String?,
                              @Field("notification_displayed") notificationDisplayed: Int,
                              @QueryMap queryMap: Map<String, String>?): Call<TrackResponse>
    }

    companion object {

        /**
         * Pending receipts, keyed by track id, with the display flag as the value. The map lives
         * in the companion, so it is shared by every caller in the process until it is flushed or
         * cleared.
         */
        private val trackStates = HashMap<String, Boolean>()

        /**
         * Builds the call but does not execute it, so the caller chooses between enqueue and
         * execute. The displayed flag is sent as 1 or 0.
         */
        fun sendTrackNotification(trackId: String, action: String,
                                  notificationDisplayed: Boolean, extraParams: Map<String, String>?): Call<TrackResponse> {
            val params = NetworkUtils.getLocaleParamsMap() ?: HashMap()
            // Extra params are added after the locale params, so an extra key with the same name
            // as a locale key overwrites the locale value in the query map.
            params.putAll(extraParams ?: HashMap())
            val trackNotificationInterface = RetrofitProvider.createService(TrackNotificationInterface::class.java)
            return trackNotificationInterface.trackNotification(trackId, action, if (notificationDisplayed) 1 else 0, params)
        }

        /**
         * Shortcut for a received event that by default has no extra query params.
         */
        fun sendReceivedNotification(trackId: String, notificationDisplayed: Boolean, payloadExtras: Map<String, String> = HashMap()): Call<TrackResponse> {
            return sendTrackNotification(trackId, TrackAction.ACTION_RECEIVED.actionName, notificationDisplayed, payloadExtras)
        }

        fun scheduleTrackJob(context: Context, trackId: String,
                             action: TrackAction, notificationDisplayed: Boolean, extraParams: String? = null) {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val extras = TrackNotificationJob.buildJobExtras(trackId, action, notificationDisplayed, extraParams)
            // The job id is derived from the track id and action, so scheduling the same pair again
            // replaces that pending job while other pending track jobs are kept.
            val jobInfo = JobInfo.Builder("$trackId:${action.actionName}".hashCode(), ComponentName(context, TrackNotificationJob::class.java))
                    .setExtras(extras)
                    .setBackoffCriteria(30000L, JobInfo.BACKOFF_POLICY_LINEAR)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPersisted(true)
                    .build()
            jobScheduler.schedule(jobInfo)
        }

        fun flushTrackedNotifications(context: Context) {
            DebugLogger.info("fcm_test", "onDestroy")
            // Every pending entry becomes a received job. Its stored boolean becomes the displayed
            // flag, and its extras are an empty map serialized to JSON.
            if (!trackStates.isEmpty()) {
                NotificationAnalytics.events.trackPendingNotifications(trackStates.size)
                // iterate over a copy, entries are removed inside the loop
                for ((key, value) in HashMap(trackStates)) {
                    TrackNotificationHelper.scheduleTrackJob(context, key, TrackAction.ACTION_RECEIVED, value,
                            JsonMapUtils.converter.toJsonString(HashMap<Any, Any>()))
                    TrackNotificationHelper.removeTrackState(key)
                }
                clearTrackStates()
            }
        }

        fun handleNotificationClick(context: Context, data: Bundle) {
            // A missing track_id becomes an empty string. TrackNotificationJob then ends that job
            // without a request and without a retry.
            val trackId = data.getString("track_id") ?: ""
            val trackExtras = data.getString("track_extras")
            scheduleTrackJob(context, trackId, TrackAction.ACTION_CLICKED, true, trackExtras)
        }

        fun putTrackState(trackId: String, isReceived: Boolean) {
            trackStates[trackId] = isReceived
        }

        fun removeTrackState(trackId: String) {
            trackStates.remove(trackId)
        }

        private fun clearTrackStates() {
            trackStates.clear()
        }
    }
}
