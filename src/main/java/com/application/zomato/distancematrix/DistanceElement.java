/*
 * Gson-mapped cell of a distance response that pairs the "distance" and "duration" objects; either
 * getter returns null when its JSON key is absent.
 */
package com.application.zomato.distancematrix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistanceElement {
    @SerializedName("distance")
    @Expose
    private DistanceInfo distance;
    @SerializedName("duration")
    @Expose
    private DurationInfo duration;

    /**
     * @return The distance
     */
    public DistanceInfo getDistance() {
        return distance;
    }

    /**
     * @return The duration
     */
    public DurationInfo getDuration() {
        return duration;
    }

}
