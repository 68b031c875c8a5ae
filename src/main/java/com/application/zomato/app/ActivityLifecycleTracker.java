/*
 * Watches every activity's lifecycle and turns per-activity events into app-level ones: first
 * creation, foreground, background and termination. A started-activity counter, raised at the end
 * of onActivityStarted and lowered at the start of onActivityStopped, shows when the app enters or
 * leaves the foreground. The first created activity runs one-time startup, and the first start
 * after a long background gap opens a new tracking session. Resume and pause keep a weak reference
 * to the foreground activity for getCurrentContext and forward to ActivityLifecycleDispatcher.
 */
package com.application.zomato.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;

import com.apsalar.sdk.Apsalar;
import com.library.zomato.ordering.common.PreferencesManager;
import com.application.zomato.utils.LocationSession;
import com.firebase.jobdispatcher.Trigger;
import com.library.zomato.chat.ChatPreferences;
import com.library.zomato.chat.ChatSdk;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.lifecycle.ActivityLifecycleDispatcher;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.logging.jumbo2.JumboLogger;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.appblocker.AppStartBlocker;
import com.zomato.ui.android.appblocker.AppStartRepository;
import com.zomato.zdatakit.permissions.PermissionHelper;

import java.lang.ref.WeakReference;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static and weak, so the foreground activity can be read from anywhere without keeping a
     * finished activity in memory; getCurrentContext returns null once the reference is cleared or
     * collected.
     */
    private static WeakReference<Context> currentActivityRef;
    /**
     * Makes the startup block in onActivityCreated run once per launch; onActivityDestroyed resets
     * it when the last activity is destroyed outside a configuration change.
     */
    private boolean isStartupHandled = false;
    /**
     * Example: A starts (0 to 1, foreground work runs), B starts (1 to 2), A stops (2 to 1), B
     * stops (1 to 0, background work runs).
     */
    private int startedActivityCount = 0;

    private LocationSession locationSession;


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // The first activity created after process start initializes the app object lazily, in
        // this order: remote config, then the app, its libraries and its services.
        if (!ZomatoApp.getInstance().isInitialized()) {
            RemoteConfigHelper.init();
            ZomatoApp.getInstance().initialize();
            ZomatoApp.getInstance().initializeLibraries();
            ZomatoApp.getInstance().initializeServices();
        }

        // Runs only when no activity is started yet, so an activity created while another is
        // visible does not repeat startup.
        if (startedActivityCount == 0 && !isStartupHandled) {
            isStartupHandled = true;
            registerAppBlocker();

            ActivityLifecycleDispatcher.INSTANCE.onActivityCreated(activity);

            JumboManager.trackAppOpened("home_screen");

            if (ChatPreferences.isDebugEnabled() && !PermissionHelper.hasOverlayPermission(activity)) {
                PermissionHelper.requestOverlayPermission(activity);
            }
        }

        // New Relic starts at most once, on the first activity created after remote config enables
        // it, and is tagged with the stored device id.
        if (!NewRelicManager.isStarted() && RemoteConfigHelper.isNewRelicEnabled()) {
            NewRelicManager.start(activity);
            NewRelicManager.setDeviceId(AppPreferences.getString("app_id", ""));
        }
    }

    void registerAppBlocker() {
        ActivityLifecycleDispatcher.INSTANCE.setDelegate(new AppStartBlocker(new AppStartRepository()));
    }

    @Override
    public void onActivityStarted(Activity activity) {

        if (startedActivityCount == 0) {
            JumboManager.trackForegrounded("home_screen");
            // -1 means no pause time has been saved, and then the condition's last branch always
            // starts a new session. Example: coming back after 31 minutes regenerates the session
            // id, while after 10 minutes the old session continues.
            long lastPauseTime = PreferencesManager.getLong("PREFS_LAST_PAUSE_TIME", -1);
            long pauseDuration = System.currentTimeMillis() - lastPauseTime;
            // A new session starts after more than 30 minutes in the background
            if (lastPauseTime != -1 && pauseDuration > DateUtils.MINUTE_IN_MILLIS * 30 || lastPauseTime == -1) {
                JumboManager.regenerateSessionId();
                JumboManager.trackSessionStart("home_screen");
                AppUtils.incrementAppRuns();
                JumboManager.scheduleSync(ZomatoApp.getInstance(), 60 * 60, 600 * 60);
                JumboLogger.noOp();
                JumboLogger.scheduleJob(ZomatoApp.getInstance(), 60 * 60, 600 * 60);
            }
            // The chat SDK's app_state is set to 1 here and back to 0 in onActivityStopped when
            // the count reaches zero.
            Bundle bundle = ChatSdk.getInstance().getAppProperties();
            bundle.putInt("app_state", 1);
            ChatSdk.getInstance().setAppProperties(bundle);

            ZUtil.initializeApsalar(activity);

            ZTracker.trackAppLocationPermissionStatus(PermissionHelper.checkLocationPermission(activity) == 0, LocationKit.Companion.isGpsProviderEnabled(), false);
        }
        // Checked on every start, not only the first, so a location session runs only while chat
        // debugging is on and overlay permission is held, and is stopped otherwise.
        if (ChatPreferences.isDebugEnabled() && PermissionHelper.hasOverlayPermission(activity)) {
            if (locationSession == null)
                locationSession = new LocationSession();
            locationSession.start(ZomatoApp.getInstance());
        } else if (locationSession != null) {
            locationSession.stop();
        }
        startedActivityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivityRef = new WeakReference<>(activity);
        if (ActivityLifecycleDispatcher.INSTANCE.getDelegate() == null) {
            registerAppBlocker();
        }
        ActivityLifecycleDispatcher.INSTANCE.onActivityStarted(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Relies on onActivityResumed having set the reference first; clearing it makes
        // getCurrentContext return null between this pause and the next resume.
        currentActivityRef.clear();
        ActivityLifecycleDispatcher.INSTANCE.onActivityResumed(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decremented before the check, so the zero test sees the count after this activity has
        // stopped.
        startedActivityCount--;
        if (startedActivityCount == 0) {
            JumboManager.trackSuspendedToBackground("home_screen");
            JumboManager.saveLastPauseTime();
            Bundle bundle = ChatSdk.getInstance().getAppProperties();
            bundle.putInt("app_state", 0);
            ChatSdk.getInstance().setAppProperties(bundle);
            try {
                Apsalar.unregisterApsalarReceiver();
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }

            if (locationSession != null)
                locationSession.stop();

            ZTracker.trackAppLocationPermissionStatus(PermissionHelper.checkLocationPermission(activity) == 0, LocationKit.Companion.isGpsProviderEnabled(), false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A destroy caused by a configuration change such as rotation is skipped, so the
        // activity's recreation is not counted as termination.
        if (startedActivityCount == 0 && !activity.isChangingConfigurations()) {
            isStartupHandled = false;
            JumboManager.trackTerminated("home_screen");

            JumboManager.scheduleDefaultSync(activity);
            JumboLogger.scheduleJob(ZomatoApp.getInstance(), Trigger.NOW);
            ActivityLifecycleDispatcher.INSTANCE.onActivityPaused(activity);
        }
    }

    /**
     * @return the current activity which is in foreground (neither paused nor
     * stopped). It can be null if current activity was paused/stopped.
     */
    @Nullable
    public static Context getCurrentContext() {
        return (currentActivityRef == null) ? null : currentActivityRef.get();
    }
}
