/*
 * Holds the state behind a collection detail screen and loads its restaurant list from one of
 * three endpoints: a recommendation card, a gold ("red") collection, or a regular user collection.
 * The constructor reads the Bundle once to choose the mode. A serialized "recommendation_item"
 * wins over the TYPE_RED_COLLECTION flag, and with neither the regular collection is used.
 * loadPage sends the request for that mode. Its asynchronous callback stores the list and header
 * fields, then drives the CollectionListener through setLoading, setHasMore and showState, after
 * which getItems converts the stored list into display items. applyFilter swaps the filter data,
 * clears the listener's items, resets the counters and reloads from index 0.
 */
package com.application.zomato.collections.nitro;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.collections.nitro.card.CollectionCardData;
import com.application.zomato.model.CollectionItem;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.model.UserCollection;
import com.application.zomato.nitro.home.card.HomeCard;
import com.application.zomato.analytics.JumboEventTracker;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.library.zomato.ordering.data.FilterResponseObject;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollectionDetailsRepo {

    /**
     * Sent as the "more_info" query parameter of the regular collection request.
     */
    private final String screenName = "CollectionView";

    // default values
    private CollectionListener listener;
    /**
     * -1 means the total is not known yet. It is overwritten from the args or from each response,
     * and resetAndReload sets it back to -1.
     */
    private int resCount = -1;
    /**
     * Sum of items received across responses, not just the latest page. Only resetAndReload sets
     * it back to 0.
     */
    private int loadedCount = 0;

    /**
     * Set to true only by requestCollectionPage and cleared in its callback, so isLoading reflects
     * only the regular collection mode.
     */
    private boolean loading;
    private boolean isRecommendation = false;
    private boolean isRedCollection = false;

    private ZomatoApp app;

    // actual data
    private UserCollection lastResponse;

    // parameters for collections API
    private String collectionId;
    private int cityId;
    private String title = "";
    private String description = "";
    private String imageUrl = "";

    /**
     * For the regular collection, when a request made with start 0 returns, this takes the
     * server's numRestaurants, or 0 when the result is empty. The parameter of the same name in
     * requestCollectionPage hides this field, so the callback writes it as
     * CollectionDetailsRepo.this.start.
     */
    private int start;

    private String source = "";
    private String surgeAdsSource = "";
    private boolean isAd;
    private String entityString;
    private int bannerId;
    private int slotId;
    private String ucHash;
    private String deeplinkQuery = "";

    /**
     * Sent as count or limit on every request.
     */
    private int pageSize;
    private HomeCard recommendationCard;

    private ArrayList<CollectionItem> outlets;
    private ArrayList<CollectionItem> recommendations;
    private ArrayList<RestaurantData> goldItems;

    private ZomatoLocation location;

    /**
     * Each call field keeps only the most recently enqueued request of its kind.
     */
    private Call<UserCollection> collectionCall;
    private Call<HomeCard> recommendationCall;
    private Call<GoldCollectionResponse> goldCall;
    private FilterData filterData;

    /**
     * The location is read once here and reused by every later request, so a location change after
     * construction is not picked up. parseArguments runs first, but it only reads the Bundle.
     */
    public CollectionDetailsRepo(@NonNull Bundle args, CollectionListener listener) {
        parseArguments(args);
        pageSize = 10;
        app = ZomatoApp.getInstance();
        this.listener = listener;
        location = LocationKit.Companion.getZomatoLocation();
    }

    private void parseArguments(Bundle args) {
        // In recommendation mode isRedCollection is still read, yet loadPage and getItems check
        // isRecommendation first, so the gold path is never taken.
        recommendationCard = (HomeCard) args.getSerializable("recommendation_item");
        isRedCollection = args.getBoolean("TYPE_RED_COLLECTION", false);
        if (recommendationCard != null) {
            isRecommendation = true;
            populateFromRecommendation();
        } else {
            // The id is stored as an int and turned into a string. A missing key gives "0".
            this.collectionId = Integer.toString(args.getInt("id", 0));
            this.title = args.getString("title", "");
            this.description = args.getString("description", "");
            this.imageUrl = args.getString("image_url", "");
            this.resCount = args.getInt("res_count", 0);
            this.cityId = args.getInt("city_id", 0);
            this.source = args.getString("source", "");
            this.surgeAdsSource = args.getString("SURGE_ADS_SOURCE", "");
            // False when the key is absent. The request sends it as 1 or 0.
            this.isAd = args.containsKey("is_ad") && args.getBoolean("is_ad");
            this.entityString = args.containsKey("entity_string") ? args.getString("entity_string") : "";
            this.bannerId = args.containsKey("banner_id") ? args.getInt("banner_id") : 0;
            this.slotId = args.containsKey("slot_id") ? args.getInt("slot_id") : 0;
            this.ucHash = args.getString("UC_HASH","");
            this.deeplinkQuery = args.getString("COLLECTION_DEEPLINK_QUERY","");
        }
    }

    /**
     * Fills the header fields from the card passed in, so the screen has a title and count before
     * any response arrives.
     */
    private void populateFromRecommendation() {
        collectionId = recommendationCard.getCardId();
        title = recommendationCard.getTitle();
        resCount = recommendationCard.getItemCount();
        deeplinkQuery = recommendationCard.getDeeplink();
        description = recommendationCard.getSubtitle();
        imageUrl = recommendationCard.getImageUrl();
    }

    /**
     * Uses the same precedence as loadPage: recommendation, then gold, then regular. Each branch
     * returns null, not an empty list, when its stored list is null or empty, so callers must
     * handle null.
     */
    public ArrayList<com.application.zomato.collections.nitro.CollectionItem> getItems() {
        if (isRecommendation) {
            return getRecommendationItems();
        } else if (isRedCollection) {
            return getGoldItems();
        } else {
            return getOutletItems();
        }
    }

    /**
     * Builds the items only from the last response's page, because handleResponse replaces outlets
     * on each load. Null entries are skipped.
     */
    public ArrayList<com.application.zomato.collections.nitro.CollectionItem> getOutletItems() {
        if (ListUtils.isNullOrEmpty(outlets)) {
            return null;
        }
        ArrayList<com.application.zomato.collections.nitro.CollectionItem> itemList = new ArrayList<>(outlets.size());
        for (int i = 0, outletsSize = outlets.size(); i < outletsSize; i++) {
            CollectionItem outlet = outlets.get(i);
            if (outlet == null) {
                continue;
            }
            // An entry of type "ccp" that carries a restaurant becomes a chain card with the chain
            // deeplink and the "multiple outlets" text. Every other entry becomes a plain
            // restaurant item.
            if (outlet.getRestaurant() != null && outlet.getEntityType().equals("ccp")) {
                RestaurantData resData = outlet.getRestaurant();
                itemList.add(new CollectionCardData(String.valueOf(resData.getId()), resData.getName(), resData.getChainDeeplink(), ResourceUtils.getString(R.string.multiple_outlets)));
            } else {

                // The ad-serve event is sent on every call of this method, once per non-chain
                // entry, so calling getItems twice tracks twice.
                JumboEventTracker.trackJadServe(outlets.get(i).getAdsMetaData());

                itemList.add(new com.application.zomato.collections.nitro.CollectionRestaurantItem(outlets.get(i)));
            }
        }
        return itemList;
    }

    /**
     * Null restaurants are skipped, so the result can be shorter than goldItems.
     */
    public ArrayList<com.application.zomato.collections.nitro.CollectionItem> getGoldItems() {
        if (ListUtils.isNullOrEmpty(goldItems)) {
            return null;
        }
        ArrayList<com.application.zomato.collections.nitro.CollectionItem> itemList = new ArrayList<>(goldItems.size());
        for (int i = 0, goldItemsSize = goldItems.size(); i < goldItemsSize; i++) {
            if (goldItems.get(i) != null) {
                itemList.add(new com.application.zomato.collections.nitro.CollectionRestaurantItem(goldItems.get(i)));
            }
        }
        return itemList;
    }

    /**
     * Every entry is wrapped as is. No null check is made here.
     */
    public ArrayList<com.application.zomato.collections.nitro.CollectionItem> getRecommendationItems() {
        if (ListUtils.isNullOrEmpty(recommendations)) {
            return null;
        }
        ArrayList<com.application.zomato.collections.nitro.CollectionItem> itemList = new ArrayList<>(recommendations.size());
        for (int i = 0, recommendationsSize = recommendations.size(); i < recommendationsSize; i++) {
            itemList.add(new com.application.zomato.collections.nitro.CollectionRestaurantItem(recommendations.get(i)));
        }
        return itemList;
    }


    /**
     * fullLoad only turns on the listener's loading indicator. The listener is called without a
     * null check here, so it must be non-null when fullLoad is true.
     */
    public void loadPage(int startIndex, boolean fullLoad) {
        if (fullLoad) {
            listener.setLoading(true);
        }
        if (isRecommendation) {
            fetchRecommendations(startIndex);
        } else if (isRedCollection) {
            fetchGoldCollection(startIndex);
        } else {
            requestCollectionPage(startIndex);
        }
    }

    boolean isLoading() {
        return loading;
    }

    // NOTE: Only for collection, not used in recommendation.
    private void requestCollectionPage(int start) {
        // Sends the selected filters as extra query parameters. The start passed in is this
        // method's parameter, not the field.
        collectionCall = RetrofitProvider.createService(CollectionDetailsApi.class).getCollectionDetails(
                collectionId, cityId,
                location.getEntityId(), location.getEntityType(),
                location.getEntityLatitude(), location.getEntityLongitude(),
                NetworkUtils.getLocaleParamsMap(), isAd ? 1 : 0,
                screenName, AppPreferences.getInt("uid", 0),
                start, pageSize, entityString, bannerId, slotId, ucHash, deeplinkQuery, surgeAdsSource,
                getSelectedFilters());

        // Set before enqueue so isLoading is true while the request is in flight.
        loading = true;
        collectionCall.enqueue(new LoggingCallback<UserCollection>() {
            @Override
            public void onResponseImpl(Call<UserCollection> call, Response<UserCollection> response) {
                // A missing body or a non-2xx status is handled the same way as a network failure.
                if (response == null || response.body() == null || !response.isSuccessful()) {
                    onLoadFailed();
                } else if (ListUtils.isNullOrEmpty(response.body().getCollectionItems())) {
                    // The server reports no restaurants at all. Whether any filters are selected
                    // tells the listener which empty state to show.
                    if ((response.body().getNumRestaurants() == 0) && listener != null) {
                        loading = false;
                        CollectionDetailsRepo.this.start = 0;
                        listener.setEmptyState(!getSelectedFilters().isEmpty());
                        listener.showState(2);
                    } else if (listener != null) {
                        listener.setLoading(false);
                        // Here start is the request's parameter. Inside this block it is 0, so
                        // setEmptyState always receives true.
                        if (start == 0) {
                            applyFilterResponse(response.body().getAvailableFilters());
                            CollectionDetailsRepo.this.start = response.body().getNumRestaurants();
                            loading = false;
                            listener.setEmptyState(start == 0);
                        }
                        loading = false;
                        // With a filter applied, an empty page is shown as the empty state and
                        // start is reset to 0. Without one, state 1 is shown.
                        if (hasFilterApplied()) {
                            CollectionDetailsRepo.this.start = 0;
                            listener.setEmptyState(!getSelectedFilters().isEmpty());
                            listener.showState(2);
                        } else {
                            listener.showState(1);
                        }
                    }
                } else {
                    // Kept so getUrl can return this collection's share URL.
                    CollectionDetailsRepo.this.lastResponse = response.body();
                    // Only the request made with start 0 is treated as able to load more.
                    handleResponse(lastResponse, start == 0);
                }
            }

            @Override
            public void onFailureImpl(Call<UserCollection> call, Throwable t) {
                onLoadFailed();
            }
        });
    }


    private void applyFilterResponse(FilterResponseObject response) {
        if (response != null) {
            filterData = new FilterData(response.getCategories());
        }
    }

    /**
     * When canLoadMore is true, meaning the request started at 0, the available filters are
     * refreshed and start becomes the total. For example, a first page of 10 items out of 25 sets
     * start to 25, loadedCount to 10 and resCount to 25, and sends setHasMore(true). A later page
     * sends setHasMore(false) and adds its size to loadedCount.
     */
    private void handleResponse(UserCollection userCollection, boolean canLoadMore) {
        if (canLoadMore) {
            applyFilterResponse(userCollection.getAvailableFilters());
            start = userCollection.getNumRestaurants();
        }
        // Replaces, not appends, the previous page's items.
        outlets = userCollection.getCollectionItems();
        // A title or description already given by the Bundle is kept. The image URL is always
        // overwritten.
        if (TextUtils.isEmpty(title)) {
            title = userCollection.getName();
        }
        if (TextUtils.isEmpty(description)) {
            description = userCollection.getDescription();
        }
        imageUrl = userCollection.getImageUrl();
        loadedCount += userCollection.getCollectionItems().size();
        resCount = userCollection.getNumRestaurants();
        if (listener != null) {
            listener.setLoading(false);
            listener.setHasMore(canLoadMore);
            // loading is cleared only when a listener exists.
            loading = false;
        }
    }

    /**
     * Clears the loading flag and shows state 1 without an error message.
     */
    private void onLoadFailed() {
        loading = false;
        if (listener != null) {
            listener.setLoading(false);
            listener.showState(1);
        }
    }

    /**
     * The city id comes from LocationKit at call time, not from the cityId field. Paging is sent
     * as offset and limit.
     */
    private void fetchRecommendations(final int start) {
        recommendationCall = RetrofitProvider.createService(CollectionDetailsApi.class).getRecommendationCardDetail(
                recommendationCard.getCardId(),
                LocationKit.Companion.getCityId(),
                location.getEntityId(), location.getEntityType(),
                location.getEntityLatitude(), location.getEntityLongitude(),
                start, pageSize, getSelectedFilters(), NetworkUtils.getLocaleParamsMap());

        recommendationCall.enqueue(new LoggingCallback<HomeCard>() {
            @Override
            public void onResponseImpl(Call<HomeCard> call, Response<HomeCard> response) {
                // An empty restaurant list is handled the same way as a failed response, with no
                // error message.
                if (response == null || response.body() == null || !response.isSuccessful() || ListUtils.isNullOrEmpty(response.body().getRestaurants())) {
                    if (listener != null) {
                        listener.setLoading(false);
                        listener.showState(1);
                    }
                } else {
                    HomeCard cardData = response.body();
                    // The response replaces the card, so getUrl and later requests use the
                    // returned card's share URL and id.
                    recommendationCard = cardData;
                    recommendations = cardData.getRestaurants();
                    loadedCount += recommendations.size();
                    resCount = cardData.getItemCount();
                    if (TextUtils.isEmpty(title)) {
                        title = cardData.getTitle();
                    }
                    if (TextUtils.isEmpty(description)) {
                        description = cardData.getSubtitle();
                    }
                    if (TextUtils.isEmpty(imageUrl)) {
                        imageUrl = cardData.getImageUrl();
                    }
                    if (listener != null) {
                        listener.setLoading(false);
                        // Recommendations are treated as a single page, so no further loading is
                        // offered.
                        listener.setHasMore(false);
                    }
                }
            }

            @Override
            public void onFailureImpl(Call<HomeCard> call, Throwable t) {
                if (listener != null) {
                    listener.setLoading(false);
                    listener.showState(1);
                    // Unlike a bad response, a network failure also passes the throwable's message
                    // to the listener.
                    listener.showError(t.getMessage());
                }
            }
        });
    }

    /**
     * No filter map is sent, so applyFilter in gold mode reloads with the same parameters. The
     * city and coordinates come from the app instance rather than from the location fields.
     */
    private void fetchGoldCollection(final int start) {
        goldCall = RetrofitProvider.createService(CollectionDetailsApi.class).getGoldCollectionResponse(
                collectionId, start, pageSize, location.getEntityId(), location.getEntityType(), app.cityId, app.lat, app.lon, NetworkUtils.getLocaleParamsMap());

        goldCall.enqueue(new LoggingCallback<GoldCollectionResponse>() {
            @Override
            public void onResponseImpl(Call<GoldCollectionResponse> call, Response<GoldCollectionResponse> response) {
                // Each level of the nested body is checked, so a missing data, collection or
                // restaurant list all count as failure.
                if (response == null || response.body() == null || !response.isSuccessful() || response.body().getData() == null || response.body().getData().getCollection() == null || ListUtils.isNullOrEmpty(response.body().getData().getCollection().getRestaurants())) {
                    if (listener != null) {
                        listener.setLoading(false);
                        listener.showState(1);
                    }
                } else {
                    GoldCollection cardData = response.body().getData().getCollection();
                    goldItems = cardData.getRestaurants();
                    // Adds the count reported by the server, which may differ from the number of
                    // entries in the list.
                    loadedCount += cardData.getCount();
                    resCount = cardData.getResCount();
                    if (TextUtils.isEmpty(title)) {
                        title = cardData.getTitle(true);
                    }
                    if (TextUtils.isEmpty(description)) {
                        description = cardData.getDescription(true);
                    }
                    imageUrl = cardData.getImageUrl();
                    if (listener != null) {
                        listener.setLoading(false);
                        // The gold collection is loaded as one page.
                        listener.setHasMore(false);
                    }
                }
            }

            @Override
            public void onFailureImpl(Call<GoldCollectionResponse> call, Throwable t) {
                if (listener != null) {
                    listener.setLoading(false);
                    listener.showState(1);
                    listener.showError(t.getMessage());
                }
            }
        });
    }

    // GETTERS ------------------------------------------------------------------------------------

    public boolean isRecommendation() {
        return isRecommendation;
    }

    public String getTitle() {
        return title;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getSource() {
        return source;
    }

    /**
     * The count field carries the restaurant total only for gold collections and -1 otherwise,
     * through getGoldCount.
     */
    public TrackingData2 getAnalyticsData() {
        return new TrackingData2(title, description, this.getGoldCount(), imageUrl, "", "");
    }

    private int getGoldCount() {
        return isRedCollection ? resCount : -1;
    }

    /**
     * In recommendation mode the card's URL is used, whether it came from the args or from the
     * latest response. Otherwise the URL comes from the last non-empty collection response, or ""
     * before one arrives.
     */
    public String getUrl() {
        if (isRecommendation()) {
            return recommendationCard.getShareUrl();
        } else if (lastResponse != null) {
            return lastResponse.getShareUrl();
        }
        return "";
    }

    public int getResCount() {
        return resCount;
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public int getStart() {
        return start;
    }

    /**
     * The order matters: the filter is stored first so the reload sends it, and items are cleared
     * before the counters reset and page 0 is requested with the loading indicator on.
     */
    void applyFilter(FilterData selectedData) {
        filterData = selectedData;
        if (listener != null) {
            listener.clearItems();
        }
        resetAndReload();
    }

    /**
     * The start field is not reset here. The reload with start 0 sets it again when the first page
     * returns.
     */
    private void resetAndReload() {
        resCount = -1;
        loadedCount = 0;
        loadPage(0, true);
    }

    public FilterData getFilterData() {
        return filterData;
    }

    /**
     * Never returns null. With no filter data it returns a new empty map, which both adds no query
     * parameters and marks "no filter selected" for the empty state.
     */
    private Map<String, String> getSelectedFilters() {
        if (filterData == null) {
            return new HashMap<>();
        }
        return filterData.getSelectedMap();
    }

    public boolean isRedCollection() {
        return isRedCollection;
    }

    /**
     * False when no filter data exists yet.
     */
    public boolean hasFilterApplied() {
        return filterData != null && filterData.isAnyFilterApplied();
    }

    /**
     * Receives every visible result of a load. showState is called with 1 or 2, and setEmptyState
     * receives whether filters are selected.
     */
    public interface CollectionListener {
        void clearItems();

        void showState(int state);

        void showError(String message);

        void setHasMore(boolean hasMore);

        void setLoading(boolean loading);

        void setEmptyState(boolean isFilterApplied);
    }

    public interface CollectionDetailsApi {
        /**
         * Regular collection details. Paging uses start and count.
         */
        @GET("get_user_collection_details.json?")
        Call<UserCollection> getCollectionDetails(@Query("user_collection_id") String id,
                                                  @Query("city_id") int cityId,
                                                  @Query("entity_id") int entityId,
                                                  @Query("entity_type") String entityType,
                                                  @Query("lat") double latitude,
                                                  @Query("lon") double longitude,
                                                  @QueryMap Map<String, String> localeParams,
                                                  @Query("is_ad") int isAd,
                                                  @Query("more_info") String moreInfo,
                                                  @Query("user_id") int userId,
                                                  @Query("start") int start,
                                                  @Query("count") int count,
                                                  @Query("entity_string") String entityStringId,
                                                  @Query("banner_id") int bannerId,
                                                  @Query("slot_id") int slotId,
                                                  @Query("shared_info") String ucHash,
                                                  @Query("deeplink_query") String deeplinkQuery,
                                                  @Query("ads_tracking_source") String adsSource,
                                                  @QueryMap Map<String, String> filterData);

        /**
         * Gold collection details. This request takes no filter map.
         */
        @GET("red/get_collection_detail.json?")
        Call<GoldCollectionResponse> getGoldCollectionResponse(
                @Query("user_collection_id") String id,
                @Query("start") int start,
                @Query("count") int count,
                @Query("entity_id") int entityId,
                @Query("entity_type") String entityType,
                @Query("city_id") int cityId,
                @Query("lat") double latitude,
                @Query("lon") double longitude,
                @QueryMap Map<String, String> localeParams);

        /**
         * Recommendation card details. Paging uses offset and limit instead of start and count.
         */
        @GET("nitro/recommendation_card_detail.json?")
        Call<HomeCard> getRecommendationCardDetail(
                @Query("recommendation_card_id") String id,
                @Query("city_id") int cityId,
                @Query("entity_id") int entityId,
                @Query("entity_type") String entityType,
                @Query("lat") double latitude,
                @Query("lon") double longitude,
                @Query("offset") int offset,
                @Query("limit") int limit,
                @QueryMap Map<String, String> filterData,
                @QueryMap Map<String, String> localeParams);
    }

}
