/*
 * Gson model of a favourite filter entry with a name, image URL, deeplink, editable flag, subtitle
 * and subtitle color. Only the subtitle and its color have setters, so only those two can be
 * changed after parsing.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavouriteFilter implements Serializable {

    @SerializedName("name")
    @Expose
    String name;

    @SerializedName("image_url")
    @Expose
    String imageUrl;

    @SerializedName("is_editable")
    @Expose
    boolean isEditable;

    @SerializedName("deeplink")
    @Expose
    String deeplink;

    @SerializedName("sub_title")
    @Expose
    String subTitle;

    /**
     * Kept as the raw string from JSON; no conversion to a color value happens here.
     */
    @SerializedName("sub_title_color")
    @Expose
    String subTitleColor;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public void setSubTitleColor(String subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDeeplink() {
        return deeplink;
    }

    /**
     * Reflects the JSON "is_editable" boolean and reads false when the key is absent, the default
     * for a primitive field.
     */
    public boolean isEditable() {
        return isEditable;
    }
}
