/*
 * Runs the tracking request for one job that TrackNotificationHelper scheduled, reading its
 * parameters from extras that buildJobExtras wrote. The request is enqueued asynchronously, and
 * the job stays open until a Retrofit callback calls jobFinished. The reschedule flag passed there
 * decides whether JobScheduler retries with the helper's backoff settings. pendingCall holds the
 * in-flight request so onStopJob can cancel it.
 */
package com.zomato.notifications.services.track

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.os.PersistableBundle
import android.support.v4.content.LocalBroadcastManager
import android.text.TextUtils
import com.zomato.notifications.payload.TrackResponse
import com.zomato.notifications.support.JsonMapUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrackNotificationJob : JobService() {

    private var pendingCall: Call<TrackResponse>? = null

    override fun onStartJob(jobParameters: JobParameters?): Boolean {
        runTrackJob(jobParameters)
        // Returning true tells JobScheduler the work continues on another thread, so every path in
        // runTrackJob must end in jobFinished.
        return true
    }

    override fun onStopJob(jobParameters: JobParameters?): Boolean {
        // Cancelling makes Retrofit deliver onFailure with isCanceled() true, and that path passes
        // false to jobFinished. Returning true here asks JobScheduler to reschedule the stopped
        // job.
        pendingCall?.cancel()
        return true
    }

    private fun runTrackJob(jobParameters: JobParameters?) {
        var params: Map<String, String>? = null
        val trackId = jobParameters?.extras?.getString("track_id")
        val trackExtras = jobParameters?.extras?.getString("track_extras")
        val action = jobParameters?.extras?.getString("action")
        // The flag was stored as an int because buildJobExtras writes 1 or 0, so any value other
        // than 1, or missing extras, counts as not displayed.
        val willDisplay = (jobParameters?.extras != null) && jobParameters.extras!!.getInt("notification_displayed") == 1

        // A job without a track id or action cannot form a request, so it ends without a retry.
        if (TextUtils.isEmpty(trackId) || TextUtils.isEmpty(action)) {
            jobFinished(jobParameters, false)
            return
        }

        if (!TextUtils.isEmpty(trackExtras)) {
            // track_extras holds a JSON object string that becomes the query map. A null or empty
            // string leaves params null.
            params = JsonMapUtils.converter.parseMap(trackExtras!!)
        }

        pendingCall = TrackNotificationHelper.sendTrackNotification(trackId!!, action!!, willDisplay, params)

        pendingCall?.enqueue(object : Callback<TrackResponse> {
            override fun onFailure(apiCall: Call<TrackResponse>?, throwable: Throwable?) {
                // The job is rescheduled only when apiCall is non-null and isCanceled() returns false.
                jobFinished(jobParameters, apiCall != null && !apiCall.isCanceled())
            }

            override fun onResponse(apiCall: Call<TrackResponse>?, response: Response<TrackResponse>?) {
                // A null response or body counts as a failure, so such a job is rescheduled.
                val isSuccess = response?.body()?.isSuccess?: false
                // Only a successful click whose job carried track_extras sends the local
                // notification-count broadcast.
                if (isSuccess && action == TrackAction.ACTION_CLICKED.actionName && params != null) {
                    LocalBroadcastManager.getInstance(this@TrackNotificationJob).sendBroadcast(Intent("intent-filter-notification-count"))
                }
                jobFinished(jobParameters, !isSuccess)
            }
        })
    }

    companion object {
        /**
         * The keys written here must match the ones runTrackJob reads. The boolean is stored as an
         * int, 1 or 0, in a PersistableBundle, so the extras survive the persisted job.
         */
        fun buildJobExtras(trackId: String, action: TrackAction,
                           notificationDisplayed: Boolean, trackExtras: String?): PersistableBundle {
            val extras = PersistableBundle()
            extras.putString("track_id", trackId)
            extras.putString("track_extras", trackExtras)
            extras.putInt("notification_displayed", if (notificationDisplayed) 1 else 0)
            extras.putString("action", action.actionName)
            return extras
        }
    }
}
