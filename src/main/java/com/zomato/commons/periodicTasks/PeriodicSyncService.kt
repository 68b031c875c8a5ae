package com.zomato.commons.periodicTasks

import android.content.Context
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.RetryStrategy
import com.firebase.jobdispatcher.Trigger
import com.firebase.jobdispatcher.SimpleJobService
import com.zomato.commons.common.ZomatoCommons

/**
 * Job service that asks every PeriodicTask registered on ZomatoCommons whether it is done, and reports
 * whether any is still pending.
 */
class PeriodicSyncService : SimpleJobService() {

    private var tasks: List<PeriodicTask> = ArrayList()
    private var hasPendingWork: Boolean = false

    override fun onRunJob(job: JobParameters): Int {
        var commons = ZomatoCommons.getInstance()
        // A null task list counts as empty, so no task is asked.
        tasks = commons.periodicTasks ?: ArrayList()
        hasPendingWork = false
        for (task in tasks) {
            // Every task is run, even after another one has reported pending work
            hasPendingWork = !task.isDone() or hasPendingWork
        }

        // A non-zero result reports that some task is still pending
        return if ( hasPendingWork ) RESULT_FAIL_RETRY else RESULT_SUCCESS
    }

    companion object {
        fun schedule(context: Context) {
            val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(context))
            // The execution window runs from 86400 to 172800 seconds, that is, one to two days
            // after scheduling.
            val myJob = dispatcher.newJobBuilder()
                    .setService(PeriodicSyncService::class.java)
                    .setTag("periodicSyncService")
                    .setRecurring(true)
                    .setLifetime(2)
                    .setTrigger(Trigger.executionWindow(86400, 172800))
                    .setReplaceCurrent(true)
                    .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                    .setConstraints(2)
                    .build()

            // The job is handed to the dispatcher only when the builder produced one.
            if (myJob != null) {
                dispatcher.mustSchedule(myJob)
            }
        }
    }
}
