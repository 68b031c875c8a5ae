/*
 * Holds one server-sent button as Gson reads it, with each field stored under its JSON key. The
 * getters return the fields unchanged, with no defaults or checks added.
 */
package com.application.zomato.nitro.home.item.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One action button of a home section (SectionItem's header and items): its texts, images, counts and
 * the action a tap runs. The item type picks its layout (0 primary, 1 pending, 2 secondary with
 * tertiary). TimerActionButtonData is the timed kind.
 */
public class HomeActionButtonData {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    /**
     * When is_featured is missing, this field stays false.
     */
    @Expose
    @SerializedName("is_featured")
    private boolean featured;

    @Expose
    @SerializedName("count")
    private int count;

    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("image")
    private String imageUrl;

    @Expose
    @SerializedName("icon")
    private String iconUrl;

    /**
     * When item_type is missing, this field stays 0, which selects the primary layout.
     */
    @Expose
    @SerializedName("item_type")
    private int itemType;

    @Expose
    @SerializedName("label")
    private String label;

    /**
     * When badge_count is missing, this field stays 0.
     */
    @Expose
    @SerializedName("badge_count")
    private int badgeCount;

    /**
     * Stored as a raw string; neither it nor action_data is parsed here.
     */
    @Expose
    @SerializedName("action_type")
    private String actionType;

    @Expose
    @SerializedName("action_data")
    private String actionData;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isFeatured() {
        return featured;
    }

    public int getCount() {
        return count;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public int getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public String getLabel() {
        return label;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionData() {
        return actionData;
    }
}
