/*
 * Gson model of where ads are placed: the location type and id, zone and category numbers, and
 * category sections that each hold AdTile entries. AdTile.buildTrackingParams reads the id, type,
 * bzone and category from here when it builds tracking parameters.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AdLocation implements Serializable {

    @Expose(serialize = true)
    @SerializedName("location_type")
    String locationType;

    @Expose(serialize = true)
    @SerializedName("location_id")
    String locationId;

    @Expose(serialize = true)
    @SerializedName("ads_count")
    int adsCount = 0;


    /**
     * Used as the bzone tracking value only for tiles that are not new ads. New ads send their own
     * zone id instead.
     */
    @Expose(serialize = true)
    @SerializedName("ads_bzone")
    int adsBzone = 0;

    /**
     * Kept as a string, defaulting to "0", while the other zone numbers are ints.
     */
    @Expose(serialize = true)
    @SerializedName("ads_subzone")
    String adsSubzone = "0";

    @Expose(serialize = true)
    @SerializedName("ads_zone")
    int adsZone = 0;

    @Expose(serialize = true)
    @SerializedName("ads_category")
    int adsCategory = 0;


    @Expose(serialize = true)
    @SerializedName("ad_category_sections")
    ArrayList<AdCategorySection> adCategorySections = new ArrayList<>();

    public String getLocationType() {
        return locationType;
    }

    public String getLocationId() {
        return locationId;
    }

    public int getAdsBzone() {
        return adsBzone;
    }

    public int getAdsCategory() {
        return adsCategory;
    }

    public ArrayList<AdCategorySection> getAdCategorySections() {
        return adCategorySections;
    }
}
