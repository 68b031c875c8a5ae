/*
 * Starts and stops geofence-based location tracking for the host app. initialize must run first:
 * it stores the TrackingHost, whose application context backs getContext, the lazily built job
 * dispatcher and the shared tracking listener. Starting checks location permission on the
 * background handler; if permission is granted, it enables the global receiver and schedules a
 * one-off config sync job. Stopping cancels all jobs, disables the receiver, unregisters geofences
 * and drops the singleton, so the next getInstance builds a fresh, uninitialized controller.
 */
package com.application.zomato.exact.userLocationTracking;

import android.content.Context;
import android.support.annotation.NonNull;

import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.GeofencingEventType;
import com.application.zomato.exact.userLocationTracking.api.TrackingHost;
import com.application.zomato.exact.userLocationTracking.api.TrackingModule;
import com.application.zomato.exact.userLocationTracking.services.geofence.GeofenceManager;
import com.application.zomato.exact.userLocationTracking.services.geofence.LocationUtils;
import com.application.zomato.exact.userLocationTracking.services.geofence.services.GeoConfigSyncJob;
import com.application.zomato.exact.userLocationTracking.database.LocationDatabase;
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs;
import com.application.zomato.exact.userLocationTracking.structure.BackgroundHandler;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Trigger;
import com.firebase.jobdispatcher.RetryStrategy;

public class GeofenceController implements TrackingModule {

  private TrackingHost trackingInfo;
  private FirebaseJobDispatcher firebaseJobDispatcher;
  /**
   * Created on the first getInstance call and cleared by reset.
   */
  private static GeofenceController instance;

  private GeofenceController() {
  }

  public static GeofenceController getInstance() {
    if( instance == null ) {
      instance = new GeofenceController();
    }
    return instance;
  }

  private static void reset() {
    instance = null;
  }

  private void initDispatcher() {
    if( this.firebaseJobDispatcher == null ) {
      this.firebaseJobDispatcher = new FirebaseJobDispatcher( new GooglePlayDriver( getContext() ) );
    }
  }

  private FirebaseJobDispatcher getDispatcher() {
    // Built on first use from the host context, so initialize must have run before this.
    if( this.firebaseJobDispatcher == null ) {
      initDispatcher();
    }
    return this.firebaseJobDispatcher;
  }

  @Override
  public void onTrackingStarted() {
    BackgroundHandler.post( new Runnable() {
        @Override
        public void run() {
            // Without permission, only an event is logged; the receiver stays off and no job is
            // scheduled.
            boolean permitted = LocationUtils.hasLocationPermission( getContext() );

            if( ! permitted ) {
                ExactEventLogger.logEvent(new GeofencingEventType("LocationPermissionNotGranted"));
                return;
            }

            LocationUtils.setGlobalReceiverEnabled( getContext(), true );
            // A non-recurring job whose execution window runs from 0 to 60 seconds from now.
            scheduleJob(0, 60, false);
        }
    });
  }

    public void scheduleJob(int contextFrom, int windowTo, boolean recurring) {
        ExactEventLogger.logEvent(new GeofencingEventType("GeofenceJobScheduled"));
        // contextFrom becomes the start of the execution window and windowTo its end; recurring
        // decides whether the job repeats.
        Job job = buildJob(contextFrom, windowTo, recurring);
        getDispatcher().mustSchedule( job );
    }

    @Override
    public void onTrackingStopped() {
    BackgroundHandler.post(new Runnable() {
        @Override
        public void run() {
            // Receiver, jobs and geofences are torn down only when a host was set, since
            // getContext needs it. The singleton is reset either way.
            if( trackingInfo != null ) {
                LocationUtils.setGlobalReceiverEnabled(getContext(), false);
                getDispatcher().cancelAll();
                ExactEventLogger.logEvent(new GeofencingEventType("GeofenceKillInitiated"));
                GeofenceManager.getInstance(getContext()).unregisterGeofences();
            }
            reset();
        }
    });
  }

  @NonNull
  public TrackingModule initialize(TrackingHost trackingInfo) {
    // Must run before getContext, the dispatcher or either tracking callback is used, because each
    // of them reads the host stored here.
    this.trackingInfo = trackingInfo;
    TrackingStateListener.getInstance().setHost(trackingInfo);
    TrackingPrefs.init(trackingInfo.getApplicationContext());
    LocationDatabase.setContext(trackingInfo.getApplicationContext());
    ExactEventLogger.setCurrentLocation(trackingInfo);
    return this;
  }

  private Job buildJob(int contextTo, int windowFrom, boolean between) {
    // Every job carries the tag "fence", and setReplaceCurrent(false) keeps an already scheduled
    // job with that tag instead of replacing it.
    return getDispatcher().newJobBuilder()
        .setService( GeoConfigSyncJob.class )
        .setConstraints( new int[]{2} )
        .setTag( "fence" )
        .setRecurring( between )
        .setLifetime( 2 )
        .setReplaceCurrent( false )
        .setRetryStrategy( RetryStrategy.DEFAULT_LINEAR )
        .setTrigger( Trigger.executionWindow( contextTo, windowFrom ) )
        .build();
  }

  public Context getContext() {
    return this.trackingInfo.getApplicationContext();
  }

}
