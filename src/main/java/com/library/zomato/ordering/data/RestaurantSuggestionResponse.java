/*
 * Holds a restaurant listing response as Gson reads it from JSON and as screen code later reads
 * and edits it. Most fields map to one JSON key each and have plain getters, but a few getters
 * derive their result: banner lists come back as null when empty, integer flags read as true only
 * at 1, the restaurant count depends on whether result data is present, and mode settings are
 * created on first write. appendResponse merges a later page into this one and uses a
 * caller-supplied id map to drop duplicate restaurants across calls.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.bankoffers.OfferRail;
import com.library.zomato.ordering.data.loyalty.ZLoyalty;
import com.library.zomato.ordering.data.rail.RailBannerContainer;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ListUtils;
import com.zomato.zdatakit.location.PlaceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RestaurantSuggestionResponse implements Serializable {

    private ArrayList<RestaurantCategory> categories;
    @Expose
    @SerializedName("quick_filters")
    private ArrayList<Cuisine.Container> listDeliveryCuisines;
    @Expose
    @SerializedName("restaurants")
    private ArrayList<Restaurant.Container> restaurantContainers;
    @Expose
    @SerializedName("empty_message")
    private String message;
    @Expose
    @SerializedName("banners_group")
    private ZBanner banner;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("restaurants_header_text")
    private String restaurantsHeaderText;
    @Expose
    @SerializedName("geo")
    private ZGeo geo;
    /**
     * Read as a flag where only 1 means more pages; see hasMore.
     */
    @Expose
    @SerializedName("has_more")
    private int hasMore;
    @Expose
    @SerializedName("mode_settings")
    private ModeSettings modeConfig;
    @Expose
    @SerializedName("cuisine_ids")
    private String cuisinesID;
    @Expose
    @SerializedName("result")
    private ArrayList<NewOrderHomeData> newResponse;
    @Expose
    @SerializedName("banners")
    private BannersData bannersData;

    @Expose
    @SerializedName("rail_banners")
    private List<RailBannerContainer> railBanners = null;

    @Expose
    @SerializedName("total_salt_res_count")
    private int totalSaltResCount;

    @Expose
    @SerializedName("should_show_banners")
    private int shouldShowBanners;

    @Expose
    @SerializedName("should_show_favorites")
    private boolean shouldShowFavourites;

    @Expose
    @SerializedName("should_show_zomato_rating")
    private boolean shouldShowZomatoRating;

    @Expose
    @SerializedName("total_results")
    private int totalRestaurantCount;

    @Expose
    @SerializedName("hide_search_bar")
    private int hideSearchBar;

    @Expose
    @SerializedName("favourite")
    private FavouriteFilter favourite;

    @Expose
    @SerializedName("favourites")
    private List<FavouriteFilter> favouriteFilters;

    @Expose
    @SerializedName("filter_object")
    private FilterResponseObject filterResponseObject;

    @Expose
    @SerializedName("should_show_filters")
    private boolean shouldShowFilters;

    @Expose
    @SerializedName("should_show_search")
    private boolean shouldShowSearch;

    /**
     * Holds disable_prefetched_menu_caching exactly as sent; shouldPrefetchMenu returns it with no
     * inversion.
     */
    @Expose
    @SerializedName("disable_prefetched_menu_caching")
    private boolean shouldPrefetchMenu;

    @Expose
    @SerializedName("treat_object")
    private ZBanner treatsPlanInfo;

    @Expose
    @SerializedName("show_shimmer")
    private int showShimmer;

    @Expose
    @SerializedName("place")
    private PlaceInfo place;

    @Expose
    @SerializedName("preorder_info")
    ZFeatureInfo featureInfo;

    @Expose
    @SerializedName("immediate_callback")
    private int immediateCallback;

    @Expose
    @SerializedName("zloyalty")
    private ZLoyalty zLoyalty;

    @Expose
    @SerializedName("postback_params")
    private String postbackParams;

    @Expose
    @SerializedName("interstitial_objects")
    private List<InterstitialObject> interstitialObjects;

    @Expose
    @SerializedName("processed_types")
    private ArrayList<String> processedTypes;

    /**
     * The count getTotalRestaurantCount returns in place of total_results whenever result data is
     * present.
     */
    @Expose
    @SerializedName("shown_res_count")
    private int resCount;

    @Expose
    @SerializedName("info_obj")
    private OrderInfoObject infoView;

    @Expose
    @SerializedName("card_version")
    private double cardVersion;


    @Expose
    @SerializedName("processed_res_ids")
    private List<Integer> processedResIds;

    @Expose
    @SerializedName("popup")
    private ZPopup popup;

    @Expose
    @SerializedName("mosaic_filters")
    private List<MosaicFilter> mMosaicFilters;

    @Expose
    @SerializedName("search_result")
    private ArrayList<NewOrderHomeData> searchDefaultCuisines;

    public List<MosaicFilter> getMosaicFilters() {
        return mMosaicFilters;
    }

    public void setMosaicFilters(List<MosaicFilter> mosaicFilters) {
        mMosaicFilters = mosaicFilters;
    }

    @Expose
    @SerializedName("joker_menus")
    private JokerMenuResponse jokerMenus;

    public JokerMenuResponse getJokerMenus() {
        return jokerMenus;
    }

    public FilterResponseObject getFilterResponseObject() {
        return filterResponseObject;
    }

    public void setFilterResponseObject(FilterResponseObject filterResponseObject) {
        this.filterResponseObject = filterResponseObject;
    }

    /**
     * Returns null both when there is no banners object and when its list is null or empty, so
     * callers need only a null check before showing banners.
     */
    public ArrayList<Banner> getBanners() {
        if (bannersData == null) {
            return null;
        }
        ArrayList<Banner> banners = bannersData.getBanners();
        if(ListUtils.isNullOrEmpty(banners)) return null;
        return banners;
    }

    /**
     * Same null-for-empty rule as getBanners, applied to the offer banners.
     */
    public ArrayList<Banner> getOfferBanners() {
        if (bannersData == null) {
            return null;
        }
        ArrayList<Banner> offerBanners = bannersData.getOfferBanners();
        if(ListUtils.isNullOrEmpty(offerBanners)) return null;
        return offerBanners;
    }

    /**
     * Same null-for-empty rule, applied to the top banners.
     */
    public ArrayList<TopBanner> getTopBanners() {
        if (bannersData == null) {
            return null;
        }
        ArrayList<TopBanner> topBanners = bannersData.getTopBanners();
        if(ListUtils.isNullOrEmpty(topBanners)) return null;
        return topBanners;
    }

    public FavouriteFilter getFavourite() {
        return favourite;
    }

    public void setFavourite(FavouriteFilter favourite) {
        this.favourite = favourite;
    }

    public List<FavouriteFilter> getFavouriteFilters() {
        return favouriteFilters;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing response; pairs the
     * position value with a Data payload carrying an offer rail.
     */
    public class InterstitialObject{

        @Expose
        @SerializedName("position")
        private int position;

        @Expose
        @SerializedName("data")
        private Data data;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

    }
    public class Data{

        @Expose
        @SerializedName("offer_rail")
        private OfferRail offerRail;

        public OfferRail getOfferRail() {
            return offerRail;
        }

        public void setOfferRail(OfferRail offerRail) {
            this.offerRail = offerRail;
        }

    }

    /**
     * Static and with an implicit no-argument constructor, so Gson can build it and the field
     * defaults survive when the JSON omits a key: a missing default_mode stays delivery and a
     * missing show_multiple_modes stays 0.
     */
    public static class ModeSettings  implements Serializable{

        @Expose
        @SerializedName("default_mode")
        private String defaultMode="delivery";

        @Expose
        @SerializedName("show_multiple_modes")
        private int showMultipleModes=0;


        public String getDefaultMode() {
            return defaultMode;
        }

        public void setDefaultMode(String defaultMode) {
            this.defaultMode = defaultMode;
        }

        public int getShowMultipleModes() {
            return showMultipleModes;
        }

        public void setShowMultipleModes(int showMultipleModes) {
            this.showMultipleModes = showMultipleModes;
        }
    }


    /**
     * Picks the count source by whether result data arrived. For example, with total_results 120
     * and shown_res_count 20, this returns 120 when newResponse is null and 20 when it is not.
     */
    public int getTotalRestaurantCount() {
        if (newResponse == null) {
            return totalRestaurantCount;
        } else {
            return resCount;
        }
    }


    /**
     * Any value other than 1, such as 0 or 2, reads as not hidden; the setter below writes only 0
     * or 1.
     */
    public boolean getHideSearchBar() {
        return hideSearchBar == 1;
    }

    public void setHideSearchBar(boolean hideSearchBar) {
        if (hideSearchBar) {
            this.hideSearchBar = 1;
        } else {
            this.hideSearchBar = 0;
        }
    }


    public ZFeatureInfo getFeatureInfo() {
        return featureInfo;
    }

    public void setFeatureInfo(ZFeatureInfo featureInfo) {
        this.featureInfo = featureInfo;
    }

    public boolean isShouldShowZomatoRating() {
        return shouldShowZomatoRating;
    }

    public void setShouldShowZomatoRating(boolean shouldShowZomatoRating) {
        this.shouldShowZomatoRating = shouldShowZomatoRating;
    }

    public ZBanner getTreatsPlanInfo() {
        return treatsPlanInfo;
    }

    public void setTreatsPlanInfo(ZBanner treatsPlanInfo) {
        this.treatsPlanInfo = treatsPlanInfo;
    }

    public ZBanner getBanner() {
        return banner;
    }


    public ArrayList<NewOrderHomeData> getSearchDefaultCuisines() {
        return searchDefaultCuisines;
    }

    public void setSearchDefaultCuisines(ArrayList<NewOrderHomeData> searchDefaultCuisines) {
        this.searchDefaultCuisines = searchDefaultCuisines;
    }

    public void setBanner(ZBanner banner) {
        this.banner = banner;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Creates the category list on first use, so it works on a response Gson built without
     * categories.
     */
    public void addCategory(RestaurantCategory category) {
        if (categories == null)
            categories = new ArrayList<>();
        categories.add(category);
    }

    /**
     * type defaults to 1 and is the key appendResponse matches categories on.
     */
    public static class RestaurantCategory implements Serializable {

        public ArrayList<Restaurant> restaurants = new ArrayList<>();
        public int type = 1;

        /**
         * Recreates the list if setRestaurants was given null.
         */
        public void addRestaurant(Restaurant restaurant) {
            if (restaurants == null)
                restaurants = new ArrayList<>();
            restaurants.add(restaurant);
        }

        public ArrayList<Restaurant> getRestaurants() {
            return restaurants;
        }

        public void setRestaurants(ArrayList<Restaurant> restaurants) {
            this.restaurants = restaurants;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


    public ArrayList<Restaurant.Container> getRestaurantContainers() {
        return restaurantContainers;
    }


    /**
     * Without mode settings this returns an empty string, not the ModeSettings default of
     * delivery; that default applies only once a settings object exists.
     */
    public String getDefaultMode() {
        if(modeConfig!=null) {
            return modeConfig.getDefaultMode();
        }
        return "";
    }

    /**
     * Creates ModeSettings on first write, which leaves show_multiple_modes at its default 0.
     */
    public void setDefaultMode(String defaultMode) {
        if(modeConfig!=null){
            modeConfig.setDefaultMode(defaultMode);
        }else{
            modeConfig=new ModeSettings();
            modeConfig.setDefaultMode(defaultMode);
        }
    }

    /**
     * Returns the raw show_multiple_modes integer, and 0 when no settings exist.
     */
    public int isMultipleModeAvailable() {
        if(modeConfig!=null){
            return modeConfig.getShowMultipleModes();
        }
        return 0;
    }


    /**
     * Same lazy creation as setDefaultMode; a newly created settings object keeps default_mode at
     * delivery.
     */
    public void showMultipleMode(int showMultipleModes){
        if(modeConfig!=null){
            modeConfig.setShowMultipleModes(showMultipleModes);
        }
        else{
            modeConfig=new ModeSettings();
            modeConfig.setShowMultipleModes(showMultipleModes);
        }
    }


    public String getCuisinesID() {
        return cuisinesID;
    }


    public ZPopup getPopup() {
        return popup;
    }

    /**
     * Builds a new list holding the cuisine unwrapped from each container, in the same order;
     * adding to or removing from it leaves the stored containers list as is.
     */
    public ArrayList<Cuisine> getListDeliveryCuisines() {
        ArrayList<Cuisine> cuisines = new ArrayList<>();
        for (Cuisine.Container container : listDeliveryCuisines) {
            cuisines.add(container.getCuisine());
        }
        return cuisines;
    }

    /**
     * Merges the next page of results into this response's categories. For each incoming category
     * it finds every existing category of the same type, collects the incoming restaurants whose
     * id is not yet in resIddups, records them in the map and appends them. Example: the map holds
     * ids 3 and 5, and incoming type 1 brings 5 and 7; only 7 is appended to the existing type 1
     * category and the map gains 7. Incoming categories whose type matches none here are dropped.
     */
    public void appendResponse(RestaurantSuggestionResponse response, ConcurrentHashMap<Integer, Restaurant> resIddups) {
        // With no map passed, a fresh one is used, so duplicates are caught only among restaurants
        // seen in this call, not against those already in the list.
        if (resIddups == null) {
            resIddups = new ConcurrentHashMap<>();
        }

        // Reused for every matching category and cleared before each, so one category's additions
        // never carry into the next.
        ArrayList<Restaurant> restaurantArray = new ArrayList<>();
        try {
            for (RestaurantCategory category : response.getCategories()) {
                for (RestaurantCategory category1 : getCategories()) {
                    if (category1.getType() == category.getType()) {
                        restaurantArray.clear();
                        for (Restaurant restaurant : category.getRestaurants()) {
                            if (!resIddups.containsKey(restaurant.getId())) {
                                restaurantArray.add(restaurant);
                                resIddups.put(restaurant.getId(), restaurant);
                            }
                        }

                        category1.getRestaurants().addAll(restaurantArray);
                    }
                }

            }
        }
        catch (Exception e) {
            // Any exception is logged and the merge stops at that point; restaurants already
            // appended stay appended.
            CrashlyticsLogger.logException(e);
        }
        // Runs even after a failed merge, so the paging flag follows the newest response.
        setHasMore(response.hasMore());


    }

    public ArrayList<RestaurantCategory> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<RestaurantCategory> categories) {
        this.categories = categories;
    }

    /**
     * Only the value 1 counts as more pages; 0, 2 or a missing key all read as false.
     */
    public boolean hasMore() {
        return hasMore == 1;
    }

    public void setHasMore(boolean hasMore) {
        if (hasMore) {
            this.hasMore = 1;
        } else {
            this.hasMore = 0;
        }
    }

    public ZGeo getGeo() {
        return geo;
    }

    public void setGeo(ZGeo geo) {
        this.geo = geo;
    }

    public String getRestaurantsHeaderText() {
        return restaurantsHeaderText;
    }

    public void setRestaurantsHeaderText(String restaurantsHeaderText) {
        this.restaurantsHeaderText = restaurantsHeaderText;
    }

    public ArrayList<NewOrderHomeData> getNewResponse() {
        return newResponse;
    }

    public void setNewResponse(ArrayList<NewOrderHomeData> newResponse) {
        this.newResponse = newResponse;
    }

    public int getTotalSaltResCount() {
        return totalSaltResCount;
    }

    public void setTotalSaltResCount(int totalSaltResCount) {
        this.totalSaltResCount = totalSaltResCount;
    }

    public boolean shouldShowFavourites() {
        return shouldShowFavourites;
    }

    public boolean shouldShowFilters() {
        return shouldShowFilters;
    }

    public boolean shouldShowSearch() {
        return shouldShowSearch;
    }

    public boolean shouldPrefetchMenu() {
        return shouldPrefetchMenu;
    }

    /**
     * True only when show_shimmer is exactly 1.
     */
    public boolean shouldShowShimmer() {
        return showShimmer == 1;
    }

    public List<RailBannerContainer> getRailBanners() {
        return railBanners;
    }

    public void setRailBanners(List<RailBannerContainer> railBanners) {
        this.railBanners = railBanners;
    }

    public PlaceInfo getPlace() {
        return place;
    }

    /**
     * True only when immediate_callback is exactly 1.
     */
    public boolean isImmediateCallback() {
        return immediateCallback == 1;
    }

    public List<Integer> getProcessedResIds() {
        return processedResIds;
    }

    public ZLoyalty getzLoyalty() {
        return zLoyalty;
    }

    public String getPostbackParams() {
        return postbackParams;
    }

    public String getImage() {
        return image;
    }

    public List<InterstitialObject> getInterstitialObjects() {
        return interstitialObjects;
    }

    public ArrayList<String> getProcessedTypes() {
        return processedTypes;
    }

    public void setProcessedTypes(ArrayList<String> processedTypes) {
        this.processedTypes = processedTypes;
    }

    public int getResCount() {
        return resCount;
    }

    public void setResCount(int resCount) {
        this.resCount = resCount;
    }

    public OrderInfoObject getInfoView() {
        return infoView;
    }

    public void setInfoView(OrderInfoObject infoView) {
        this.infoView = infoView;
    }

    public double getCardVersion() {
        return cardVersion;
    }
}
