/*
 * Holds the parsed body that getCombos returns. Gson binds each field to the JSON key named in its
 * SerializedName, and the getters and setters read or replace fields with no checks. The main
 * payload is the restaurantsCombos list; the other fields are page settings, location objects, and
 * flags and counts such as has_more and total_results. A key missing from the JSON leaves an
 * object field null and a primitive field false or 0. favourite, postBackParams and address have
 * only getters, so within this class only deserialization fills them.
 */
package com.library.zomato.ordering.nitro.combo.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.FilterResponseObject;
import com.library.zomato.ordering.data.RestaurantSuggestionResponse;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZGeo;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.zomato.zdatakit.location.PlaceInfo;
import com.zomato.zdatakit.restaurantModals.Location3;

import java.util.List;

public class CombosResponse {

    @SerializedName("params")
    @Expose
    private Params params;

    @SerializedName("user")
    @Expose
    private User user;

    /**
     * Kept as a raw string; nothing in this class parses it.
     */
    @SerializedName("postback_params")
    @Expose
    private String postBackParams;

    /**
     * The boolean should_show_* fields need JSON true or false, or a quoted "true". A 0 or 1
     * number here makes Gson fail the whole parse.
     */
    @SerializedName("should_show_favorites")
    @Expose
    private boolean shouldShowFavorites;

    @SerializedName("should_show_search")
    @Expose
    private boolean shouldShowSearch;

    @SerializedName("should_show_filters")
    @Expose
    private boolean shouldShowFilters;

    /**
     * Unlike its boolean neighbours this is an int, so the JSON must give a number. A JSON true
     * here throws during parsing instead of being read as 1.
     */
    @SerializedName("should_show_banners")
    @Expose
    private int shouldShowBanners;

    @SerializedName("should_show_zomato_rating")
    @Expose
    private boolean shouldShowZomatoRating;

    @SerializedName("filter_object")
    @Expose
    private FilterResponseObject filterObject;

    /**
     * Stays null rather than empty when the key is missing or null. Each element is built as a
     * ZMenuInfo because Gson reads the list's generic type from this field.
     */
    @SerializedName("restaurants_combos")
    @Expose
    private List<ZMenuInfo> restaurantsCombos = null;

    @SerializedName("mode_settings")
    @Expose
    private RestaurantSuggestionResponse.ModeSettings modeSettings;

    @SerializedName("empty_message")
    @Expose
    private String emptyMessage;

    /**
     * A missing key gives 0, which looks the same as a real count of zero.
     */
    @SerializedName("total_results")
    @Expose
    private int totalResults;

    @SerializedName("address")
    @Expose
    private UserAddress address;

    @SerializedName("geo")
    @Expose
    private ZGeo geo;

    @SerializedName("place")
    @Expose
    private PlaceInfo place;

    @SerializedName("location")
    @Expose
    private Location3 location;

    @SerializedName("restaurants_header_text")
    @Expose
    private String restaurantsHeaderText;

    @SerializedName("cuisine_ids")
    @Expose
    private String cuisineIds;

    /**
     * Parsed into this package's Favourite type, or null when the response has no favourite key.
     */
    @SerializedName("favourite")
    @Expose
    private Favourite favourite;

    /**
     * show_shimmer, has_more, has_total and immediate_callback are ints. Their getters return the
     * raw number, with no mapping to a boolean here.
     */
    @SerializedName("show_shimmer")
    @Expose
    private int showShimmer;

    @SerializedName("has_more")
    @Expose
    private int hasMore;

    @SerializedName("has_total")
    @Expose
    private int hasTotal;

    @SerializedName("immediate_callback")
    @Expose
    private int immediateCallback;

    /**
     * Uses the same key, without the brackets, as the form field that getCombos sends.
     */
    @SerializedName("processed_res_ids")
    @Expose
    private List<Integer> processedResIds = null;

    public int getHasMore() {
        return hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public ZGeo getGeo() {
        return this.geo;
    }

    public void setGeo(ZGeo geo) {
        this.geo = geo;
    }

    public int getHasTotal() {
        return hasTotal;
    }

    public void setHasTotal(int hasTotal) {
        this.hasTotal = hasTotal;
    }

    public int getImmediateCallback() {
        return this.immediateCallback;
    }

    public void setImmediateCallback(int immediateCallback) {
        this.immediateCallback = immediateCallback;
    }

    public PlaceInfo getPlace() {
        return place;
    }

    public void setPlace(PlaceInfo place) {
        this.place = place;
    }

    public boolean isShouldShowFavorites() {
        return shouldShowFavorites;
    }

    public void setShouldShowFavorites(boolean shouldShowFavorites) {
        this.shouldShowFavorites = shouldShowFavorites;
    }

    public boolean isShouldShowSearch() {
        return shouldShowSearch;
    }

    public void setShouldShowSearch(boolean shouldShowSearch) {
        this.shouldShowSearch = shouldShowSearch;
    }

    public boolean isShouldShowFilters() {
        return shouldShowFilters;
    }

    public void setShouldShowFilters(boolean shouldShowFilters) {
        this.shouldShowFilters = shouldShowFilters;
    }

    public FilterResponseObject getFilterObject() {
        return filterObject;
    }

    public void setFilterObject(FilterResponseObject filterObject) {
        this.filterObject = filterObject;
    }

    public RestaurantSuggestionResponse.ModeSettings getModeSettings() {
        return modeSettings;
    }

    public void setModeSettings(RestaurantSuggestionResponse.ModeSettings modeSettings) {
        this.modeSettings = modeSettings;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Location3 getLocation() {
        return location;
    }

    public void setLocation(Location3 location) {
        this.location = location;
    }

    /**
     * Returns the live list, so a caller's edits change this response's contents. The setters also
     * keep the caller's reference as is.
     */
    public List<ZMenuInfo> getRestaurantsCombos() {
        return restaurantsCombos;
    }

    public void setRestaurantsCombos(List<ZMenuInfo> restaurantsCombos) {
        this.restaurantsCombos = restaurantsCombos;
    }

    public List<Integer> getProcessedResIds() {
        return processedResIds;
    }

    public void setProcessedResIds(List<Integer> processedResIds) {
        this.processedResIds = processedResIds;
    }

    public boolean isShouldShowZomatoRating() {
        return shouldShowZomatoRating;
    }

    public void setShouldShowZomatoRating(boolean shouldShowZomatoRating) {
        this.shouldShowZomatoRating = shouldShowZomatoRating;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    public int getShowShimmer() {
        return showShimmer;
    }

    public void setShowShimmer(int showShimmer) {
        this.showShimmer = showShimmer;
    }

    public String getCuisineIds() {
        return cuisineIds;
    }

    public void setCuisineIds(String cuisineIds) {
        this.cuisineIds = cuisineIds;
    }

    public String getRestaurantsHeaderText() {
        return restaurantsHeaderText;
    }

    public void setRestaurantsHeaderText(String restaurantsHeaderText) {
        this.restaurantsHeaderText = restaurantsHeaderText;
    }

    public int getShouldShowBanners() {
        return shouldShowBanners;
    }

    public void setShouldShowBanners(int shouldShowBanners) {
        this.shouldShowBanners = shouldShowBanners;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public Favourite getFavourite() {
        return favourite;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public String getPostBackParams() {
        return postBackParams;
    }

    public UserAddress getAddress() {
        return address;
    }

}
