/*
 * Pairs a string value with the long timestamp given at construction; both are read back only
 * through getters, with no setters.
 */
package com.application.zomato.exact.userLocationTracking.logging;

public class TimestampedValue {
    private long timestamp;
    private String value;

    public TimestampedValue(long timestamp, String value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getValue() {
        return value;
    }
}
