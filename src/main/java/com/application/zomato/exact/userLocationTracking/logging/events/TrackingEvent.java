/*
 * Tracking event with only a name-and-data constructor, logged under type "TrackingEvent".
 */
package com.application.zomato.exact.userLocationTracking.logging.events;

public class TrackingEvent extends BaseEvent {
    public TrackingEvent(String name, String data) {
        super(name, data);
    }

    @Override
    public String getEventType() {
        return "TrackingEvent";
    }
}
