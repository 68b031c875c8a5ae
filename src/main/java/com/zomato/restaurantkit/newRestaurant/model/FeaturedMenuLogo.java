package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The featured menu logo shown under the menu photos: its image URL, a caption, a footer and the
 * deeplink a tap opens. Each is null when its key is missing.
 */
public class FeaturedMenuLogo implements Serializable {

    @Expose
    @SerializedName("url")
    String url;

    @Expose
    @SerializedName("title")
    String title;

    @Expose
    @SerializedName("subtitle")
    String subtitle;

    @Expose
    @SerializedName("deeplink")
    String deeplink;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
