/*
 * The annotated fields map to the page's JSON keys; when a key is absent, its field keeps Java's
 * default of null, 0 or false. The getters hand out the held lists themselves, not copies, so a
 * change made through one shows in this page. Paging grows one response: addRestaurants appends a
 * later page's restaurants to this one's list. RedBannerItem holds one banner and, apart from the
 * JSON, whether its impression has been tracked, which its copy constructor carries over.
 */
package com.application.zomato.red.screens.search;

import com.application.zomato.activities.brandpage.model.data.FilterOption;
import com.application.zomato.activities.filters.AvailableFilters;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.models.Restaurant;
import com.application.zomato.red.gold.ActionButton;
import com.application.zomato.red.gold.ProgressBarData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.zdatakit.restaurantModals.RestaurantCollection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the Gold partner search (type "RED_SEARCH_RESULTS"): the partner restaurants from
 * the page's start, how many there are in all, the segments shown as tabs, and what the page shows
 * above the list (banners, collections, the member's visits progress, the plan image, the
 * exclusion day banner and the "become a member" button).
 */
public class RedSearchResponse implements AvailableFilters, Serializable {

    /**
     * Read as is from "has_total"; 0 when the JSON has no such key.
     */
    @Expose
    @SerializedName("has_total")
    private int hasTotal;

    /**
     * This page's partner restaurants, grown by addRestaurants as later pages are appended.
     */
    @Expose
    @SerializedName("restaurants")
    private ArrayList<RestaurantData> restaurants;

    @Expose
    @SerializedName("cuisine_ids")
    private String cuisineIds;

    @Expose
    @SerializedName("segments")
    private ArrayList<FilterOption> segments;

    @Expose
    @SerializedName("action_button")
    private ActionButton actionButton;

    @Expose
    @SerializedName("action_button_info")
    private ActionButtonInfo actionButtonInfo;

    @Expose
    @SerializedName("collections")
    private ArrayList<RestaurantCollection> collections;

    @Expose
    @SerializedName("progress_bar")
    private ProgressBarData progressBar;

    /**
     * False when the key is absent, whatever exclusion_day_banner holds.
     */
    @Expose
    @SerializedName("should_show_exclusion_day_banner")
    private boolean shouldShowExclusionDayBanner;

    /**
     * The exclusion day banner has its own key, apart from the header "banner" and the "banners"
     * list.
     */
    @Expose
    @SerializedName("exclusion_day_banner")
    private RedBannerItem exclusionDayBannerObject;

    @Expose
    @SerializedName("banners")
    private ArrayList<RedBannerItem> banners;

    /**
     * The single header banner, a RedBannerItem like each entry of banners.
     */
    @Expose
    @SerializedName("banner")
    private RedBannerItem bannerObject;

    /**
     * Returns the raw count; nothing in this class checks it against the restaurants held.
     */
    public int getHasTotal() {
        return hasTotal;
    }

    public void setHasTotal(int hasTotal) {
        this.hasTotal = hasTotal;
    }

    public ArrayList<RestaurantData> getRestaurants() {
        return restaurants;
    }

    /**
     * Appends a later page's restaurants.
     */
    public void addRestaurants(List<RestaurantData> more) {
        // A null page adds nothing.
        if (more == null) {
            return;
        }
        // The list is created on first use, since a page may arrive without restaurants.
        if (restaurants == null) {
            restaurants = new ArrayList<>();
        }
        // Appended in order with no check for duplicates: 10 held plus a page of 10 gives 20, with
        // the new ones at positions 10 to 19.
        restaurants.addAll(more);
    }

    public String getCuisineIds() {
        return cuisineIds;
    }

    public void setCuisineIds(String cuisineIds) {
        this.cuisineIds = cuisineIds;
    }

    public ArrayList<FilterOption> getSegments() {
        return segments;
    }

    /**
     * Returns the segments list itself, so the segments are the filters this page offers through
     * AvailableFilters.
     */
    @Override
    public List<FilterOption> getAvailableFilters() {
        return segments;
    }

    public ActionButton getActionButton() {
        return actionButton;
    }

    public ActionButtonInfo getActionButtonInfo() {
        return actionButtonInfo;
    }

    public ArrayList<RestaurantCollection> getCollections() {
        return collections;
    }

    public ProgressBarData getProgressBar() {
        return progressBar;
    }

    public boolean isShouldShowExclusionDayBanner() {
        return shouldShowExclusionDayBanner;
    }

    public RedBannerItem getExclusionDayBannerObject() {
        return exclusionDayBannerObject;
    }

    public ArrayList<RedBannerItem> getBanners() {
        return banners;
    }

    public RedBannerItem getBannerObject() {
        return bannerObject;
    }

    /**
     * The Gold plan image shown above the list, with the deeplink it opens.
     */
    public static class ActionButtonInfo implements Serializable {

        /**
         * These fields come only from JSON; the class has no setters, so each is null unless the
         * server sends it.
         */
        @Expose
        @SerializedName("image_url")
        private String imageUrl;

        @Expose
        @SerializedName("deeplink")
        private String deeplink;

        @Expose
        @SerializedName("unique_id")
        private String uniqueId;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public String getUniqueId() {
            return uniqueId;
        }
    }

    /**
     * A banner of the Gold search page: a restaurant or an offer, with its image, texts and the
     * deeplink a tap opens. Its impression is tracked once.
     */
    public static class RedBannerItem extends TypedItem implements Serializable {

        @Expose
        @SerializedName("type")
        private String bannerType;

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
        @SerializedName("deeplink")
        private String deeplink;

        @Expose
        @SerializedName("tracking_data")
        private String trackingData;

        @Expose
        @SerializedName("restaurant")
        private Restaurant restaurant;

        /**
         * Carries no Gson annotations; it changes only through setImpressionTracked or the copy
         * constructor.
         */
        private boolean impressionTracked;

        public RedBannerItem() {
        }

        /**
         * Copies field by field; restaurant is the same Restaurant object, not a copy, and the
         * impression flag comes along, so a copy of a tracked banner reads as tracked.
         */
        public RedBannerItem(RedBannerItem other) {
            bannerType = other.bannerType;
            title = other.title;
            subtitle = other.subtitle;
            imageUrl = other.imageUrl;
            deeplink = other.deeplink;
            trackingData = other.trackingData;
            restaurant = other.restaurant;
            impressionTracked = other.impressionTracked;
        }

        /**
         * The banner's kind as the server names it ("restaurant" for a restaurant banner).
         */
        public String getBannerType() {
            // A missing type reads as an empty string, so callers can compare it without a null
            // check: null gives "" and "restaurant" gives "restaurant".
            return bannerType == null ? "" : bannerType;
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

        public String getDeeplink() {
            return deeplink;
        }

        public String getTrackingData() {
            return trackingData;
        }

        /**
         * Null unless the JSON or the copied banner had one.
         */
        public Restaurant getRestaurant() {
            return restaurant;
        }

        public boolean isImpressionTracked() {
            return impressionTracked;
        }

        /**
         * The flag is only stored; nothing here sends a tracking event.
         */
        public void setImpressionTracked(boolean impressionTracked) {
            this.impressionTracked = impressionTracked;
        }
    }
}
