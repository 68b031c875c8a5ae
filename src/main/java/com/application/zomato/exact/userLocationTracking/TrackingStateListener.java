/*
 * A single shared listener for the tracking module. GeofenceController.initialize hands it the
 * TrackingHost, whose application context getContext and isServiceAvailable rely on. Its three
 * service callbacks forward only TRACKING and COLLECTION modes to ServiceDispatcher and drop every
 * other mode. initialize runs on the background handler, writes a freshly created location config
 * to TrackingPrefs and then detaches this listener from TrackingController.
 */
package com.application.zomato.exact.userLocationTracking;

import android.content.Context;
import android.support.annotation.WorkerThread;

import com.application.zomato.exact.userLocationTracking.api.TrackingHost;
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs;
import com.application.zomato.exact.userLocationTracking.structure.BackgroundHandler;
import com.application.zomato.exact.userLocationTracking.structure.ServiceDispatcher;
import com.application.zomato.exact.userLocationTracking.structure.TrackingMode;
import com.application.zomato.exact.userLocationTracking.structure.interfaces.ContextProvider;
import com.application.zomato.exact.userLocationTracking.tracking.TrackingController;
import com.application.zomato.exact.userLocationTracking.tracking.listener.LocationListener;
import com.zomato.zdatakit.permissions.PermissionHelper;

public class TrackingStateListener implements ContextProvider, LocationListener {

    //Singleton
    private static TrackingStateListener instance = new TrackingStateListener();

    private TrackingHost host;

    public static TrackingStateListener getInstance() {
        return instance;
    }

    private TrackingStateListener() {
    }

    /** The app hosting the trackers, whose context they run in (set when the module is initialized). */
    public void setHost(TrackingHost host) {
        this.host = host;
    }

    private void unregisterListener() {
        TrackingController.getInstance().removeListener( this );
    }

    @WorkerThread
    private void shutdown() {
        // Called only from the background handler in initialize, matching its worker-thread
        // annotation.
        unregisterListener();
        release();
    }

    @Override
    public void onServiceStarted( TrackingMode state ) {
        // Other modes are turned into null so the early return below skips dispatch.
        // onServiceStopped and onServiceChanged filter the same way.
        switch( state ) {
            case TRACKING:
            case COLLECTION:
                break;
            default:
                state = null;
                break;
        }

        if( state == null ) return;
        ServiceDispatcher.getInstance().onServiceStarted( state );
    }

    @Override
    public void onServiceStopped( TrackingMode state ) {
        switch( state ) {
            case TRACKING:
            case COLLECTION:
                break;
            default:
                state = null;
                break;
        }

        if( state == null ) return;
        ServiceDispatcher.getInstance().onServiceStopped( state );
    }

    @Override
    public void onServiceChanged( TrackingMode state ) {
        switch( state ) {
            case TRACKING:
            case COLLECTION:
                break;
            default:
                state = null;
                break;
        }

        if( state == null ) return;
        ServiceDispatcher.getInstance().onServiceChanged( state );
    }

    @Override
    public Context getContext() {
        // Requires setHost to have been called first.
        return this.host.getApplicationContext();
    }

    public boolean isServiceAvailable() {
        // A permission check result of 0 counts as available.
        return PermissionHelper.checkLocationPermission( getContext() ) == 0;
    }

    public static void initialize() {
        BackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                // The fresh config is written first. shutdown then removes this listener, after
                // which TrackingController no longer holds it.
                TrackingPrefs.setLocationConfig(TrackingPrefs.createLocationConfig());
                TrackingStateListener.getInstance().shutdown();
            }
        });
    }

    private void release() {
    }

}
