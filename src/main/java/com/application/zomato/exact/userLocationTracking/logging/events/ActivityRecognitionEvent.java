/*
 * Activity-recognition event logged under this type name; the name-only constructor leaves data as
 * an empty string.
 */
package com.application.zomato.exact.userLocationTracking.logging.events;

public class ActivityRecognitionEvent extends BaseEvent {
    public ActivityRecognitionEvent(String name, String data) {
        super(name, data);
    }

    public ActivityRecognitionEvent(String name) {
        super(name);
    }

    @Override
    public String getEventType() {
        return "ActivityRecognitionEvent";
    }
}
