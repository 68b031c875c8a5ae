/*
 * Holds a place search result, the Location3 entries under "places" plus the text under
 * no_result_message, where places stays null rather than empty when its key is absent, so check it
 * before iterating.
 */
package com.zomato.zdatakit.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Location3;

import java.util.ArrayList;

public class SearchResults2 {

    @Expose
    @SerializedName("places")
    private ArrayList<Location3> places = null;

    @Expose
    @SerializedName("no_result_message")
    private String noResultMessage;

    public ArrayList<Location3> getPlaces() {
        return places;
    }

    public String getNoResultMessage() {
        return noResultMessage;
    }
}
