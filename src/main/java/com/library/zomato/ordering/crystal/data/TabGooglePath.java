package com.library.zomato.ordering.crystal.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The route from the restaurant to the customer in the shape of a directions answer: routes, each
 * with its overview polyline in the encoded polyline format.
 */
public class TabGooglePath implements Serializable {

    @Expose
    @SerializedName("routes")
    private ArrayList<Route> routes;

    public ArrayList<Route> getRoutes() {
        return routes;
    }

    public static class Route implements Serializable {
        @Expose
        @SerializedName("overview_polyline")
        private OverviewPolyline overviewPolyline;

        public OverviewPolyline getOverviewPolyline() {
            return overviewPolyline;
        }
    }

    public static class OverviewPolyline implements Serializable {
        @Expose
        @SerializedName("points")
        private String points;

        public String getPoints() {
            return points;
        }
    }
}
