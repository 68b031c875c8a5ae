/*
 * Gson model of one row of the points table, whose points value arrives as a string. The nested
 * wrapper matches the points_row key.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PointsRow implements Serializable {
    @Expose(serialize = true)
    @SerializedName("points")
    String points;


    public int getPoints() {
        // Parses the string, so "120" gives 120. A null or non-numeric value throws
        // NumberFormatException.
        return Integer.valueOf(points);
    }

    public static class PointsRowWrapper {
        @Expose(serialize = true)
        @SerializedName("points_row")
        PointsRow pointsRow = new PointsRow();

        public PointsRow getPointsRow() {
            return pointsRow;
        }
    }
}
