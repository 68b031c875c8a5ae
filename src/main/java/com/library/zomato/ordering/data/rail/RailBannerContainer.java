/*
 * Wraps a single RailBanner read from the "rail_banner" key, forming one level between the list in
 * RailBannersResponse and the banner itself.
 */
package com.library.zomato.ordering.data.rail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RailBannerContainer implements Serializable {

    @SerializedName("rail_banner")
    @Expose
    private RailBanner railBanner;

    public RailBanner getRailBanner() {
        return railBanner;
    }

    public void setRailBanner(RailBanner railBanner) {
        this.railBanner = railBanner;
    }

}
