package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The loyalty card of an order tab: a title and subtitle with the restaurant's image, and a link
 * (with its text) to the loyalty page.
 */
public class LoyaltyObject implements Serializable {

    @Expose
    @SerializedName("title")
    String title;

    @Expose
    @SerializedName("subtitle")
    String subtitle;

    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("deeplink_text")
    String deeplinkText;

    @Expose
    @SerializedName("deeplink")
    String deeplink;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public String getDeeplinkText() {
        return deeplinkText;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
