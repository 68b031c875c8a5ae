/*
 * Holds one search response that Gson fills from JSON, with each field bound to the key in its
 * SerializedName annotation and read back through getters. The only derived view is
 * getRestaurantList, which merges the two restaurant wrapper lists into one flat list of
 * RestaurantData and marks which list each entry came from. Fields without an initializer stay
 * null when their key is missing from the JSON, while the lists, strings and campaign below start
 * non-empty or non-null.
 */
package com.application.zomato.search2;

import com.application.zomato.model.AdMobItem;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.spotlightads.SpotlightBanner;
import com.application.zomato.search.models.SearchQueryModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.FilterResponseObject;
import com.zomato.zdatakit.restaurantModals.NotificationCampaign;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResponse2 implements Serializable {

    /**
     * Has no initializer, so getVisualGroups returns null when the response has no visual_groups
     * key, and callers must check for it.
     */
    private
    @SerializedName("visual_groups")
    @Expose
    ArrayList<SearchVisualGroupInfo> visualGroups;

    public String getRedirectDeeplink() {
        return redirectDeeplink;
    }

    /**
     * A primitive int, so a missing key reads as 0, the same value as a real count of zero.
     */
    @SerializedName("results_found")
    @Expose
    private int resultsFound;

    @SerializedName("hero_pages_data")
    @Expose
    private SearchQueryModel heroPagesData;

    @SerializedName("title")
    @Expose
    private String title = "";

    /**
     * Starts as an empty list, so a response without ad_mobs still gives getAdMobs a non-null list
     * to return. The getter returns this same list, not a copy.
     */
    @SerializedName("ad_mobs")
    @Expose
    ArrayList<AdMobItem> adMobs = new ArrayList<>();

    @SerializedName("restaurants")
    @Expose
    ArrayList<RestaurantData.RestaurantWrapper> restaurants = new ArrayList<>();

    /**
     * Second source for getRestaurantList. Its entries are appended after the main restaurants and
     * come out with selected set to false.
     */
    @SerializedName("restaurants_coordinates")
    @Expose
    ArrayList<RestaurantData.RestaurantWrapper> restaurantsCoordinates = new ArrayList<>();

    @SerializedName("ccp_image")
    @Expose
    String ccpImage;

    @SerializedName("ccp_deeplink")
    @Expose
    String ccpDeeplink;

    @SerializedName("search_id")
    @Expose
    String searchId = "";

    /**
     * Starts as a fresh NotificationCampaign, so the field is non-null even when
     * interstitial_object is absent from the response.
     */
    @SerializedName("interstitial_object")
    @Expose
    NotificationCampaign interstitialObject = new NotificationCampaign();

    public ArrayList<SpotlightBanner> getSpotlightAds() {
        return spotlightAds;
    }

    @SerializedName("spotlight_ads")
    @Expose
    ArrayList<SpotlightBanner> spotlightAds = new ArrayList<>();

    /**
     * Both filter objects share one type but come from different keys, quick search and map, and
     * both stay null when their key is missing.
     */
    @SerializedName("available_quick_search_filters")
    @Expose
    FilterResponseObject quickSearchFilters;

    @SerializedName("map_filters")
    @Expose
    FilterResponseObject mapFilters;

    @SerializedName("redirect_deeplink")
    @Expose
    String redirectDeeplink;

    @SerializedName("postback_params")
    @Expose
    private String postbackParams;
    public ArrayList<AdMobItem> getAdMobs() {
        return adMobs;
    }

    /**
     * Each call builds a new list. Entries from "restaurants" come first with selected set
     * true, then entries from "restaurants_coordinates" with it set false. For example, 2 and 3
     * wrappers give 5 items, and the first 2 are flagged true. The flag is written to the
     * RestaurantData each wrapper returns.
     */
    public ArrayList<RestaurantData> getRestaurantList() {
        // This local list shadows the restaurants field, which is why the first loop reaches the
        // field through this.restaurants.
        ArrayList<RestaurantData> restaurants = new ArrayList<>();
        if (this.restaurants != null) {
            for (RestaurantData.RestaurantWrapper restaurantData : this.restaurants) {
                RestaurantData data = restaurantData.getRestaurant();
                data.setSelected(true);
                restaurants.add(data);
            }
        }

        if (restaurantsCoordinates != null) {
            for (RestaurantData.RestaurantWrapper restaurantData : restaurantsCoordinates) {
                RestaurantData data = restaurantData.getRestaurant();
                data.setSelected(false);
                restaurants.add(data);
            }
        }

        return restaurants;
    }

    public int getResultsFound() {
        return resultsFound;
    }

    public
    String getCcpImage() {
        return ccpImage;
    }

    public
    String getCcpDeeplink() {
        return ccpDeeplink;
    }

    public String getSearchId() {
        return searchId;
    }

    public
    ArrayList<SearchVisualGroupInfo> getVisualGroups() {
        return visualGroups;
    }

    public
    SearchQueryModel getHeroPagesData() {
        return heroPagesData;
    }

    public
    String getTitle() {
        return title;
    }

    public FilterResponseObject getQuickSearchFilters() {
        return quickSearchFilters;
    }

    public
    FilterResponseObject getMapFilters() {
        return mapFilters;
    }

    public
    String getPostbackParams() {
        return postbackParams;
    }
}
