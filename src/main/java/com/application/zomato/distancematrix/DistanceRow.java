/*
 * One "rows" entry holding its DistanceElement cells; the list starts empty, so a missing
 * "elements" key still yields a usable list.
 */
package com.application.zomato.distancematrix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DistanceRow {
    @SerializedName("elements")
    @Expose
    private List<DistanceElement> elements = new ArrayList<DistanceElement>();

    /**
     * @return The elements
     */
    public List<DistanceElement> getElements() {
        return elements;
    }
}
