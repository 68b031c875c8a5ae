/*
 * Concrete BaseEvent typed "WifiScanningEvent"; the name-only constructor gives it empty data, and
 * it is not sent to Jumbo.
 */
package com.application.zomato.exact.userLocationTracking.logging.events;

public class WifiScanningEvent extends BaseEvent {
    public WifiScanningEvent(String name, String data) {
        super(name, data);
    }

    public WifiScanningEvent(String name) {
        super(name);
    }

    @Override
    public String getEventType() {
        return "WifiScanningEvent";
    }
}
