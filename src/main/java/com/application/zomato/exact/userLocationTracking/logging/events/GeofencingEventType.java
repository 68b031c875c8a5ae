/*
 * Geofencing event type. Unlike the other BaseEvent subclasses here, it enables Jumbo, so logEvent
 * also sends its name, type and data to Jumbo.
 */
package com.application.zomato.exact.userLocationTracking.logging.events;

public class GeofencingEventType extends BaseEvent {
    public GeofencingEventType(String name, String data) {
        super(name, data);
    }

    public GeofencingEventType(String name) {
        super(name);
    }

    @Override
    public boolean isJumboEnabled() {
        return true;
    }

    @Override
    public String getEventType() {
        return "GeofencingEventType";
    }
}
