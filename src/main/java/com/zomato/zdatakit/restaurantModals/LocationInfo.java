/*
 * Holds an address, locality, city and country ids and a pair of coordinates, mapped from JSON by
 * Gson through each field's @SerializedName key. Fields with initializers keep those values when a
 * key is missing from the JSON, because Gson builds the object through its implicit no-arg
 * constructor. An explicit JSON null still overwrites them.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationInfo implements Serializable{
    @Expose
    @SerializedName("address")
    private String address = "";

    /**
     * Coordinates are kept as text and default to "0", so a missing latitude or longitude reads as
     * "0" rather than null and callers must parse the number themselves.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude = "0";

    @Expose
    @SerializedName("longitude")
    private String longitude = "0";

    @Expose
    @SerializedName("locality")
    private String locality = "";

    /**
     * Both ids default to 0 for a missing key, the same value an explicit 0 gives.
     */
    @Expose
    @SerializedName("country_id")
    private int countryId = 0;

    @Expose
    @SerializedName("city")
    private String city = "";

    /**
     * Unlike the other strings this has no initializer, so it and mapUrl stay null when the JSON
     * lacks them.
     */
    @Expose
    @SerializedName("locality_verbose")
    private String localityVerbose;

    @Expose
    @SerializedName("city_id")
    private int cityId = 0;
    @SerializedName("map_url")
    @Expose
    private String mapUrl;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getLocalityVerbose() {
        return localityVerbose;
    }

    public void setCountryId(int countryId) {this.countryId = countryId;}

    public String getMapUrl() {
        return mapUrl;
    }

    public void setLocalityVerbose(String localityVerbose) {
        this.localityVerbose = localityVerbose;
    }
}
