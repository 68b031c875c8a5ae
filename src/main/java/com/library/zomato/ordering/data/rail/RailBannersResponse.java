/*
 * Sits at the top of the rail banner data: Gson reads the "rail_banners" array into a list of
 * RailBannerContainer, each holding one RailBanner. Unlike those classes, it is not Serializable.
 */
package com.library.zomato.ordering.data.rail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RailBannersResponse {

    @SerializedName("rail_banners")
    @Expose
    private List<RailBannerContainer> railBanners = null;

    public List<RailBannerContainer> getRailBanners() {
        return railBanners;
    }

    public void setRailBanners(List<RailBannerContainer> railBanners) {
        this.railBanners = railBanners;
    }

}
