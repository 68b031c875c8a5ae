package com.zomato.notifications.services

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.SimpleJobService
import com.zomato.notifications.DeviceTokenRegistrar

/**
 * The job DeviceTokenRegistrar.scheduleRegistration schedules: registers the push token with the
 * server off the main thread, and asks for a retry when that fails.
 */
class AddDeviceService : SimpleJobService() {
    override fun onRunJob(job: JobParameters): Int =
            if (DeviceTokenRegistrar.isDone()) RESULT_SUCCESS else RESULT_FAIL_RETRY
}
