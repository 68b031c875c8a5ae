package com.zomato.commons.common

import android.os.Handler
import android.support.v4.util.SimpleArrayMap
import com.firebase.jobdispatcher.JobService
import com.firebase.jobdispatcher.JobParameters

abstract class HandlerJobService : JobService() {
    /**
     * The map is guarded by its own lock because the runnable removes its entry on the handler's
     * thread while onStartJob and onStopJob run on the caller's.
     */
    private val pendingRunnables = SimpleArrayMap<JobParameters, Runnable>()
    abstract fun getJobResult(job: JobParameters?): Int

    override fun onStopJob(job: JobParameters?): Boolean {
        val runnable = synchronized(pendingRunnables) {
            pendingRunnables.remove(job)
        }
        // Returns true only when a runnable for the job was still in the map. removeCallbacks
        // cannot stop one that is already running.
        if (runnable != null) {
            getHandler().removeCallbacks(runnable)
            return true
        }
        return false
    }

    override fun onStartJob(job: JobParameters?): Boolean {
        val runnable = Runnable {
            val result = getJobResult(job)
            // a result of 1 asks for a retry
            removeAndFinish(job, result == RESULT_FAIL_RETRY)
        }
        synchronized(pendingRunnables) {
            pendingRunnables.put(job, runnable)
        }
        // The work runs later on getHandler()'s thread, and onStartJob returns true at once.
        getHandler().post(runnable)
        return true
    }

    private fun removeAndFinish(job: JobParameters?, shouldRetry: Boolean) {
        // The entry is removed before the job is reported, so a later onStopJob for the same job
        // finds nothing and returns false.
        synchronized(pendingRunnables) {
            pendingRunnables.remove(job)
        }
        // A null job still runs getJobResult, but nothing is reported for it.
        job?.let {
            this@HandlerJobService.jobFinished(job, shouldRetry)
        }
    }

    abstract fun getHandler(): Handler
}
