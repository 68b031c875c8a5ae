/*
 * Gson target for the top level of the response, holding the destination and origin address lists
 * and the rows of elements. Only the rows have a getter, and since the lists start empty, getRows
 * yields an empty list rather than null when "rows" is absent.
 */
package com.application.zomato.distancematrix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DistanceMatrix {

    @SerializedName("destination_addresses")
    @Expose
    private List<String> destinationAddresses = new ArrayList<String>();
    @SerializedName("origin_addresses")
    @Expose
    private List<String> originAddresses = new ArrayList<String>();
    @SerializedName("rows")
    @Expose
    private List<DistanceRow> rows = new ArrayList<DistanceRow>();


    /**
     * @return The rows
     */
    public List<DistanceRow> getRows() {
        return rows;
    }


}
