/*
 * Two location accuracy modes, each with a fixed int code. fromValue maps a code back to its mode
 * and returns null for any other code.
 */
package com.application.zomato.exact.userLocationTracking.services.geoLocation;

public enum AccuracyMode {
    AGGRESSIVE(0),
    DORMANT(1);

    private int value;

    AccuracyMode(int v) {
        value = v;
    }

    public int getValue() {
        return value;
    }

    public static AccuracyMode fromValue(int value){
        for(AccuracyMode mode : AccuracyMode.values()){
            if(mode.getValue() == value)
                return mode;
        }
        return null;
    }
}
