/*
 * Gson model of a locality and sublocality pair, with a wrapper for list items that nest it under
 * "location". Field initialisers give 0 and "" for keys the JSON omits.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Location2 implements Serializable {
    @Expose
    @SerializedName("locality_id")
    private int localityId = 0;
    @Expose
    @SerializedName("sublocality_id")
    private int sublocalityId = 0;
    @Expose
    @SerializedName("locality_and_sublocality_name")
    private String localityAndSublocalityName = "";

    public int getLocalityId() {
        return this.localityId;
    }

    public int getSublocalityId() {
        return this.sublocalityId;
    }

    public String getLocalityAndSublocalityName() {
        return this.localityAndSublocalityName;
    }

    public static class LocationWrapper implements Serializable {

        public Location2 getLocation() {
            return this.location;
        }

        /**
         * Pre-creates an empty Location2 so getLocation returns a zero-valued object, not null,
         * when the "location" key is missing.
         */
        public LocationWrapper() {
            this.location = new Location2();
        }

        @Expose
        @SerializedName("location")
        private Location2 location;
    }

}
