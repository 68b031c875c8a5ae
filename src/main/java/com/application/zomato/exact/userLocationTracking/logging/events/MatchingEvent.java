/*
 * Concrete BaseEvent whose type "MatchingEvent" is joined to its name in the log line and
 * analytics name.
 */
package com.application.zomato.exact.userLocationTracking.logging.events;

public class MatchingEvent extends BaseEvent {
    public MatchingEvent(String name, String data) {
        super(name, data);
    }

    public MatchingEvent(String name) {
        super(name);
    }

    @Override
    public String getEventType() {
        return "MatchingEvent";
    }
}
