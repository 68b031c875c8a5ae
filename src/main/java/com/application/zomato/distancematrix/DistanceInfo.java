/*
 * Gson-mapped "text" and "value" pair describing a distance; value is a boxed Integer, so it stays
 * null when the JSON omits it.
 */
package com.application.zomato.distancematrix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistanceInfo {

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
