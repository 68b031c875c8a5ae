/*
 * Central sink for location-tracking events. logEvent formats an event as type, name and data,
 * then sends it, in this order, to the debug log, to the local log store when debugging is on, to
 * Jumbo for JumboTrackable events that enable it, to the analytics request dispatcher, to
 * Crashlytics Answers and to EventDispatcher's listeners. Geofence transitions take a separate
 * path through logGeofence. That path reads the location stored by setCurrentLocation, so the
 * setter has to run first.
 */
package com.application.zomato.exact.userLocationTracking.logging;

import com.application.zomato.exact.userLocationTracking.logging.events.Event;
import com.application.zomato.exact.userLocationTracking.logging.events.JumboTrackable;
import com.application.zomato.exact.userLocationTracking.database.LocationDatabase;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zomato.commons.common.ZomatoCommons;
import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo2.JumboLogger;

import java.util.HashMap;
import java.util.Map;

import io.fabric.sdk.android.Fabric;

public class ExactEventLogger {
    /**
     * Shared static state. buildGeofenceParams dereferences it directly, so it must be set through
     * setCurrentLocation before logGeofence is called.
     */
    private static com.application.zomato.exact.userLocationTracking.api.TrackingHost currentLocation;

    public static void setCurrentLocation(com.application.zomato.exact.userLocationTracking.api.TrackingHost value) {
        currentLocation = value;
    }

    /**
     * Sends the event to the debug log, Jumbo, analytics, Crashlytics Answers and all registered listeners.
     */
    public static <T extends Event> void logEvent(T event) {
        if (event == null) return;

        final String eventType = event.getEventType();
        final String name = event.getName();
        final String data = event.getData();
        // Example: new ActivityRecognitionEvent("OnClientConnected") has empty data, so this gives
        // "ActivityRecognitionEvent OnClientConnected " with a trailing space.
        final String format = eventType + " " + name + " " + data;

        DebugLogger.info("eXact", format);

        // The formatted line goes to the local log store only while debug logging is enabled.
        if (DebugLogger.enabled)
            LocationDatabase.AppLogStore.addLog(format);

        // Only JumboTrackable events reach Jumbo, and logJumboEvent also drops those whose
        // isJumboEnabled returns false.
        if (event instanceof JumboTrackable) logJumboEvent((JumboTrackable) event);
        logAnalytics(event);
        logCrashlytics(event);
        EventDispatcher.getInstance().onEvent(event);
    }

    public static void logGeofence(String eventType, String regionId) {
        // Goes straight to Jumbo under "geofences" and skips logEvent's debug log, analytics,
        // Answers and listener steps.
        JumboLogger.trackMap("geofences", buildGeofenceParams(eventType, regionId), "");
    }

    private static Map<String, Object> buildGeofenceParams(String eventType, String regionId) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("geofence_id", regionId);
        // String.valueOf turns a null eventType into the text "null" instead of a null map entry.
        map.put("event_type", String.valueOf(eventType));
        map.put("latitude", currentLocation.getLatitude());
        map.put("longitude", currentLocation.getLongitude());
        map.put("location_id", currentLocation.getUserId());
        map.put("location_type", currentLocation.getSessionId());
        return map;
    }

    private static void logJumboEvent(JumboTrackable event) {
        // BaseEvent returns false here by default, so only subclasses that override
        // isJumboEnabled, such as GeofencingEventType, get past this check.
        if (event == null || !event.isJumboEnabled()) return;
        final JumboEvent.Builder builder = JumboEvent.builder();
        // For BaseEvent subclasses, variables 3 to 6 are empty strings unless a subclass overrides
        // them.
        builder.setEventName(event.getJumboEventName())
                .setVariable1(event.getJumboVariable1()).setVariable2(event.getJumboVariable2())
                .setVariable3(event.getJumboVariable3()).setVariable4(event.getJumboVariable4())
                .setVariable5(event.getJumboVariable5()).setVariable6(event.getJumboVariable6());

        JumboLogger.logEvent(builder.build());
    }

    private static void logAnalytics(Event event) {
        if (event == null) return;

        final RequestConfig.Builder builder = RequestConfig.builder();
        // Type and name are joined with an underscore, for example
        // "ActivityRecognitionEvent_OnClientConnected".
        builder.withEventName(event.getEventType() + "_" + event.getName());
        final HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("EVENT_DATA", event.getData());
        builder.withPersistent(true);
        builder.withAttributes(attributes);

        ZomatoCommons.getInstance().dispatchRequest(builder.build());
    }

    private static void logCrashlytics(Event event) {
        if (event == null) return;
        // Answers is not called at all while Fabric is not initialized.
        if (!Fabric.isInitialized()) return;

        try {
            Answers.getInstance().logCustom(new CustomEvent(event.getEventType() + "_" + event.getName())
                    .putCustomAttribute("EVENT_DATA", event.getData()));
        } catch (Exception e) {
            // A failure in Answers is reported as a caught exception instead of propagating, so
            // logEvent still goes on to EventDispatcher.
            CrashlyticsLogger.logException(e);
        }
    }
}
