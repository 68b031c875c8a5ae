package com.application.zomato.nitro.home.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bank's offer shown on a home card: its name, image, description, where it holds, the colour
 * behind its image and the link it opens.
 */
public class BankOfferModel implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("bg_color")
    private String backgroundColor;
    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
