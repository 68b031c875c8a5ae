package com.zomato.commons.logging.jumbo2.queue;

/**
 * Contract for components that callers can start and stop.
 */
public interface Startable {
    void start();
    void stop();
}
