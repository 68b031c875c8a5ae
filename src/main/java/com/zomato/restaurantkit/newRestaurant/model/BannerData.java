/*
 * Gson model for a banner. Each exposed field is read from the snake_case JSON key named in its
 * annotation. Keys absent from the JSON keep the declared defaults: tagTextColor and subtitleColor
 * "#FFFFFF", and creativeType "text". Other fields stay null. The selected flag is client state
 * with no @Expose, so a Gson instance that requires @Expose skips it. Java serialization still
 * includes it.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerData implements Serializable {

    @SerializedName("bg_image")
    @Expose
    private String bgImage;

    /**
     * Deprecated fields are still filled from JSON; the annotation only warns callers that use
     * them.
     */
    @Deprecated
    @SerializedName("title_color")
    @Expose
    private String titleColor;

    @SerializedName("bg_color")
    @Expose
    private String bgColor;

    @SerializedName("tag_title")
    @Expose
    private String tagTitle;

    /**
     * An explicit JSON null replaces this default with null, because Gson assigns nulls to object
     * fields.
     */
    @SerializedName("tag_text_color")
    @Expose
    private String tagTextColor = "#FFFFFF";

    @SerializedName("tag_bg_color")
    @Expose
    private String tagBgColor;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("deeplink_url")
    @Expose
    private String deeplinkUrl;

    @SerializedName("action_text")
    @Expose
    private String actionText;

    @SerializedName("action_text_color")
    @Expose
    private String actionTextColor;

    @SerializedName("subtitle_color")
    @Expose
    private String subtitleColor = "#FFFFFF";

    /**
     * Falls back to "text" only when the key is missing from the JSON.
     */
    @SerializedName("creative_type")
    @Expose
    private String creativeType = "text";

    /**
     * Null, not empty, when ads_meta_data is absent.
     */
    @SerializedName("ads_meta_data")
    @Expose
    private ArrayList<KeyValue> adsMetaData;

    @Deprecated
    @SerializedName("title")
    @Expose
    private String title;

    @Deprecated
    @SerializedName("thumb_image")
    @Expose
    private String thumbImage;

    @Deprecated
    @SerializedName("thumb_image_right")
    @Expose
    private String thumbImageRight;

    @Deprecated
    @SerializedName("bottom_image")
    @Expose
    private String bottomImage;

    @Deprecated
    @SerializedName("tracking_data")
    @Expose
    private ClickTracker trackingData;

    //selection field by client
    private boolean selected = false;

    public String getActionText() {
        return actionText;
    }

    public String getActionTextColor() {
        return actionTextColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    @Deprecated
    public String getThumbImage() {
        return thumbImage;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public String getTagTextColor() {
        return tagTextColor;
    }

    public String getTagBgColor() {
        return tagBgColor;
    }

    @Deprecated
    public String getTitle() {
        return title;
    }

    @Deprecated
    public String getTitleColor() {
        return titleColor;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    @NonNull
    public String getCreativeType() {
        return creativeType;
    }

    @Deprecated
    public String getThumbImageRight() {
        return thumbImageRight;
    }

    @Deprecated
    public String getBottomImage() {
        return bottomImage;
    }

    @Deprecated
    public ClickTracker getTrackingData() {
        return trackingData;
    }

    /**
     * Only this setter changes selected, and it is never filled from JSON.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns the stored list itself, so changes the caller makes modify this banner.
     */
    public ArrayList<KeyValue> getAdsMetaData() {
        return adsMetaData;
    }
}
