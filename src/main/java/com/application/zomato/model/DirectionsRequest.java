/*
 * Plain serializable holder for one travel option: a driving, walking or transit mode, a title and
 * subtitle, and two boxed integers. It has no Gson annotations and is filled through the
 * five-argument constructor. TravelOptionList collects these holders.
 */
package com.application.zomato.model;

import java.io.Serializable;

public class DirectionsRequest implements Serializable {

    public enum TravelMode {
        DRIVING, WALKING, TRANSIT
    }

    TravelMode mode;
    String title;
    String subtitle;
    /**
     * Boxed, so either value can be null, which the no-argument constructor leaves in place.
     */
    Integer fromValue;
    Integer toValue;

    public DirectionsRequest() {

    }

    public DirectionsRequest(TravelMode mode, String title, String subtitle, Integer fromValue, Integer toValue) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    public TravelMode getMode() {
        return this.mode;
    }

    public String getTitle() {
        return this.title;
    }
}
