/*
 * Gson fills the three lists from the answer. Nothing here checks or copies them.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The banners of the ordering home ("banners"): promo banners, offer banners and top banners. */
public class BannersData implements Serializable {

    @Expose
    @SerializedName("banners")
    private ArrayList<Banner> banners;

    @Expose
    @SerializedName("offer_banners")
    private ArrayList<Banner> offerBanners;

    @Expose
    @SerializedName("top_banners")
    private ArrayList<TopBanner> topBanners;

    /**
     * Returns the parsed list itself, so callers see and change the same list. It is null when the
     * answer lacks the key, as with the other two getters.
     */
    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public ArrayList<Banner> getOfferBanners() {
        return offerBanners;
    }

    public ArrayList<TopBanner> getTopBanners() {
        return topBanners;
    }
}
