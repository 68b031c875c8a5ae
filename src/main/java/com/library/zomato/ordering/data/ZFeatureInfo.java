/*
 * Four strings read by Gson and returned as stored, each null when its key is absent. Nothing here
 * opens the deeplink or loads the image; the caller decides what to do with them.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** What the ordering home says about ordering ahead ("preorder_info"): its title, text, image and link. */
public class ZFeatureInfo implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Raw link text that is not parsed or validated here.
     */
    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
