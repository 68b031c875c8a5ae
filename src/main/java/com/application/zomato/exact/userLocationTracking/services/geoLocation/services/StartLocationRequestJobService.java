/*
 * Firebase JobDispatcher entry point that, when the scheduled job runs, asks the
 * LocationJobController exposed by GeoLocationManager to start a location request, logging each
 * start and stop.
 */
package com.application.zomato.exact.userLocationTracking.services.geoLocation.services;

import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.GeolocationTypeEvent;
import com.application.zomato.exact.userLocationTracking.services.geoLocation.GeoLocationManager;
import com.application.zomato.exact.userLocationTracking.services.geoLocation.listeners.LocationJobController;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class StartLocationRequestJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters job) {
        ExactEventLogger.logEvent(new GeolocationTypeEvent("JobSchedulerStart"));
        LocationJobController jobController = GeoLocationManager.getInstance().asService(LocationJobController.class);
        if(jobController != null){
            // The controller's return value becomes the job's result, so true tells the dispatcher
            // that work is still running; with no controller the job reports false, meaning it is
            // already finished.
            return jobController.startLocationRequest();
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        ExactEventLogger.logEvent(new GeolocationTypeEvent("JobSchedulerStop"));
        // Returning true asks the dispatcher to reschedule the job after it has been stopped.
        return true;
    }
}
