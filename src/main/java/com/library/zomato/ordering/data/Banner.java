/*
 * Describes one banner parsed by Gson, adding display fields from JSON to the TypedItem base.
 * Text, image, colours, highlight and deep link come from the server. The banner type and the
 * impression flag carry no Gson annotations and are set by code after parsing.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.model.TypedItem;

public class Banner extends TypedItem{

    /**
     * Values meant for bannerType. That field has no Gson annotations and starts at 0, so it
     * matches neither constant until setBannerType runs.
     */
    public static final int BANNER_TYPE_INFORMATIVE = 1;
    public static final int BANNER_TYPE_OFFER = 2;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("sub_title")
    public String subTitle;

    @Expose
    @SerializedName("img_url")
    public String imgUrl;

    /**
     * A boxed Integer, so it is null when the key is missing, which callers can tell apart from an
     * explicit 0.
     */
    @Expose
    @SerializedName("should_display_cross")
    public Integer shouldDisplayCross;

    @Expose
    @SerializedName("banner_id")
    public String bannerId;

    @Expose
    @SerializedName("deep_link")
    public String deepLink;

    @Expose
    @SerializedName("highlight_text")
    public String highlightText;

    @Expose
    @SerializedName("highlight_text_color")
    public String hightlighTextColor;

    @Expose
    @SerializedName("bg_color")
    public String bgColor;

    /**
     * Records whether an impression was already tracked for this instance. It starts false on each
     * new object and changes only through setImpressionTracked.
     */
    private boolean isImpressionTracked;
    private int bannerType;


    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getShouldDisplayCross() {
        return shouldDisplayCross;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getHightlighTextColor() {
        return hightlighTextColor;
    }

    public boolean isImpressionTracked() {
        return isImpressionTracked;
    }

    public void setImpressionTracked(boolean isImpressionTracked) {
        this.isImpressionTracked = isImpressionTracked;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }
}
