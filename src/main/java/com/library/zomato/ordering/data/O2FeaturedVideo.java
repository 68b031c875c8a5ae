package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The video a restaurant features at the top of its ordering menu ("o2_featured_video"); its
 * presence also shows the mute button there.
 */
public class O2FeaturedVideo implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    @Expose
    @SerializedName("aspect_ratio")
    private float aspectRatio;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }
}
