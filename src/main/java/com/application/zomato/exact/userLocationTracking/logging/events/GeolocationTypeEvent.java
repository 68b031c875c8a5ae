/*
 * Concrete BaseEvent tagged "GeolocationTypeEvent"; the name-only constructor leaves its data as
 * an empty string.
 */
package com.application.zomato.exact.userLocationTracking.logging.events;

public class GeolocationTypeEvent extends BaseEvent {
    public GeolocationTypeEvent(String name, String data) {
        super(name, data);
    }

    public GeolocationTypeEvent(String name) {
        super(name);
    }

    @Override
    public String getEventType() {
        return "GeolocationTypeEvent";
    }
}
