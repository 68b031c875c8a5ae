/*
 * Pairs a banner background image with a deep link, both read from JSON by Gson and offered
 * read-only.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopBanner implements Serializable {

    @Expose
    @SerializedName("bg_img")
    String image;

    @Expose
    @SerializedName("deep_link")
    String deepLink;

    public String getImage() {
        return image;
    }

    public String getDeepLink() {
        return deepLink;
    }
}
