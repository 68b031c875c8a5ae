/*
 * Minimal contract every logged event meets: a type, a name and a data string.
 */
package com.application.zomato.exact.userLocationTracking.logging.events;

public interface Event {
    String getEventType();

    String getData();

    String getName();
}
