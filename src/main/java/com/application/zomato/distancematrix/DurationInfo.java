/*
 * Gson-mapped "text" and "value" pair for a duration, shaped like DistanceInfo; value is a boxed
 * Integer and stays null if the JSON omits it.
 */
package com.application.zomato.distancematrix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DurationInfo {

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("value")
    @Expose
    private Integer value;

    /**
     * @return The text
     */
    public String getText() {
        return text;
    }

    /**
     * @return The value
     */
    public Integer getValue() {
        return value;
    }
}
