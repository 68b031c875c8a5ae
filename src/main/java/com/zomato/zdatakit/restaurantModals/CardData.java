/*
 * Gson fills this card from the JSON keys named on its fields, and the class has no setters or
 * logic, so every value is fixed once it is parsed. Because it is Serializable, the whole card can
 * travel in an Intent or Bundle between screens.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The card of an unlocked Gold visit (UnlockRestaurantViewModel): colours, texts, images and what its button does.
 */
public class CardData implements Serializable {

    /**
     * The colours are kept as the strings the server sends, and nothing here checks or parses
     * them.
     */
    @Expose
    @SerializedName("header_color")
    private String headerColor;

    @Expose
    @SerializedName("title_color")
    private String titleColor;

    @Expose
    @SerializedName("subtitle_color")
    private String subtitleColor;

    @Expose
    @SerializedName("button_color")
    private String buttonColor;

    @Expose
    @SerializedName("button_text_color")
    private String buttonTextColor;

    @Expose
    @SerializedName("accent_color")
    private String accentColor;

    @Expose
    @SerializedName("icon_color")
    private String iconColor;

    /**
     * url, share_url and text are three separate keys, each read on its own.
     */
    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("icon_url")
    private String iconUrl;

    @Expose
    @SerializedName("action_text")
    private String actionText;

    /**
     * type is kept exactly as sent, with no check against a set of known values.
     */
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("share_url")
    private String shareUrl;

    @Expose
    @SerializedName("text")
    private String text;

    /**
     * Each getter returns its field as Gson set it, or null when the key was missing from the
     * JSON, since Gson leaves such fields unset.
     */
    public String getHeaderColor() {
        return headerColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getActionText() {
        return actionText;
    }

    public String getType() {
        return type;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getText() {
        return text;
    }
}
