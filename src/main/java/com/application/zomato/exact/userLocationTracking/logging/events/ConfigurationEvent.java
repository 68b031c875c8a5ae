/*
 * Concrete BaseEvent tagged "ConfigurationEvent"; its name-only constructor gives it empty data
 * and no Jumbo logging.
 */
package com.application.zomato.exact.userLocationTracking.logging.events;

public class ConfigurationEvent extends BaseEvent {
    public ConfigurationEvent(String name, String data) {
        super(name, data);
    }

    public ConfigurationEvent(String name) {
        super(name);
    }

    @Override
    public String getEventType() {
        return "ConfigurationEvent";
    }
}
