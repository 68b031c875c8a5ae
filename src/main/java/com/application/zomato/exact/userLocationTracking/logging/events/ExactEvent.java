/*
 * Concrete BaseEvent logged under type "ExactEvent"; it keeps BaseEvent's defaults and does not go
 * to Jumbo.
 */
package com.application.zomato.exact.userLocationTracking.logging.events;

public class ExactEvent extends BaseEvent {
    public ExactEvent(String name, String data) {
        super(name, data);
    }

    public ExactEvent(String name) {
        super(name);
    }

    @Override
    public String getEventType() {
        return "ExactEvent";
    }
}
