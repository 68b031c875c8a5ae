/*
 * Concrete BaseEvent whose type "CollectionEvent" prefixes its name in the logged line and in the
 * analytics event name.
 */
package com.application.zomato.exact.userLocationTracking.logging.events;

public class CollectionEvent extends BaseEvent {
    public CollectionEvent(String name, String data) {
        super(name, data);
    }

    public CollectionEvent(String name) {
        super(name);
    }

    @Override
    public String getEventType() {
        return "CollectionEvent";
    }
}
