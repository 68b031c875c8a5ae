/*
 * Holds and rebuilds the data behind an ordering home screen. It calls HomeService for restaurant
 * suggestions and search results, turns each response into TypedItem rows, and reports progress to
 * a HomeCallback. A suggestions fetch goes through getRestaurantSuggestions,
 * getSuggestionByLocation and then onSearchDataFetched, which resets per-page state on a first
 * page (prevSize 0), parses cards, banners, filters and restaurants into fields, posts the result
 * to the main thread and stores the paging tokens the next request sends back.
 * getCompleteSuggestionsList and getNewRestaurantsList then read those fields to assemble what the
 * list shows. selectedFilters goes out with both search and suggestion requests, and dismissed
 * banner ids and the loyalty intro flag persist in AppPreferences.
 */
package com.library.zomato.ordering.nitro.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.api.OrderGsonParser;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.PreferencesManager;
import com.library.zomato.ordering.data.Banner;
import com.library.zomato.ordering.data.FavouriteFilter;
import com.library.zomato.ordering.data.FilterCategory;
import com.library.zomato.ordering.data.FilterSet;
import com.library.zomato.ordering.data.MosaicFilter;
import com.library.zomato.ordering.data.NewOrderHomeData;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.RestaurantSuggestionResponse;
import com.library.zomato.ordering.data.TopBanner;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.data.loyalty.ZloyaltyResponse;
import com.library.zomato.ordering.data.rail.RailBannerContainer;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.home.api.HomeService;
import com.library.zomato.ordering.nitro.home.api.data.BrandsApiResponse;
import com.library.zomato.ordering.nitro.home.recyclerview.HomeFavouriteAdapter;
import com.library.zomato.ordering.nitro.home.recyclerview.NitroHomeRvAdapter;
import com.library.zomato.ordering.nitro.home.recyclerview.data.BankOffersRowViewHolderData;
import com.library.zomato.ordering.nitro.home.recyclerview.data.TagsRowViewHolderData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.favourite.FavouriteBannerVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.favourite.FavouriteVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderHomeRestaurantVHType;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.BookmarksEducationData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeCardData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.InjectedRailsCardData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.MosaicRecyclerViewData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.OrderInfoRvData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailsCardData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.ZLoyaltyIntroCardData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.ZloyaltyMemberCardData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageViewData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData;
import com.library.zomato.ordering.nitro.home.trackers.RestaurantAdTrackingServe;
import com.library.zomato.ordering.nitro.menu.orderingmenu.api.GetDeliveryMenuInfoAsync;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.library.zomato.ordering.data.FilterResponseObject;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.network2.ExecutorResponseHandler;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitroSearch.FilterSortItem;
import com.zomato.zdatakit.location.PlaceInfo;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Implements RestaurantAdTrackingServe through trackRestaurantAdServed, which this class also
 * calls itself for boosted restaurants and rail banners that carry ad metadata.
 */
@SuppressWarnings({"SpellCheckingInspection", "CanBeFinal", "WeakerAccess", "FieldCanBeLocal", "unused"})
public class HomeDataManager implements RestaurantAdTrackingServe {
    // Results of getFirstCallStatus; the no-restaurants value is returned only when no suggested
    // restaurant exists and a first page left an error message behind.
    public static final int NO_RESTAURANTS_AVAILABLE = 2;
    public static final int CALL_SUCCESSFUL = 0;
    public static final int CALL_FAILED = 1;

    // AppPreferences key for the set of banner ids dismissed through removeBanner; the constructor
    // reloads it, so dismissed banners stay hidden across instances.
    public static final String BANNER_IDS_KEY = "bannerIds";
    // Bundle key read by setNewValuesFromBundle; its value must be a serialized OrderType, because
    // it is cast directly.
    public static final String ORDER_TYPE = "order_type";

    private final String SUCCESS = "success";
    OrderSDK orderSDK;
    ArrayList<Banner> banners, offerBanners;
    ArrayList<FavouriteVHData> favouriteFilters;
    ArrayList<RestaurantHomeVHData> suggestedRestaurantList;
    // Bank offer rows from the latest suggestions response, keyed by the list position they are
    // inserted at; LinkedHashMap keeps the response order, and the map is cleared on every
    // response.
    LinkedHashMap<Integer, BankOffersRowViewHolderData> interstitialOffers = new LinkedHashMap<>();
    // A single shared placeholder row of type ITEM_DUMMY_VIEW, put at the top of a list whenever
    // favourite filters exist.
    TypedItem dummyData;
    List<HomeCardData> homeCardData;
    String searchQuery, errorMessage, resList;
    private String postbackParams;
    // genericHomeData holds the first page of the typed home feed; loadMoreGenericHomeData holds
    // only the rows of the most recent later page and is cleared before each fill, so it is what
    // getNewRestaurantsList returns for feed pages.
    ArrayList<TypedItem> searchResultsList, mealsRestaurantList, genericHomeData, loadMoreGenericHomeData = new ArrayList<>(1);
    FilterSortItem cuisineFilterVHData;
    FavouriteBannerVHData favouriteCell;
    ZLoyaltyIntroCardData zLoyaltyIntroCardData;
    Call<RestaurantSuggestionResponse> searchQueryResultsCall;
    // The two hasMore flags copy the latest response of their request; the two running flags are
    // set when a request starts and cleared when it finishes or fails.
    boolean hasMoreForSearch, hasMoreForSuggestion, isRestaurantSuggestionsApiRunning, isSearchApiRunning, locationFetchedFromIntent;
    OrderType orderType = OrderType.ORDER;
    // newRestaurantsAdded counts the rows added by the latest page and sets the size of the
    // sublist in getNewRestaurantsList; totalRestaurantsCount is the server total shown on the
    // filter row.
    int totalRestaurantsCount, newRestaurantsAdded;
    ZloyaltyMemberCardData zloyaltyMemberCardData;
    private ArrayList<ImageViewData> pickUpImageViewData;
    private TypedItem infoViewData;
    private MosaicRecyclerViewData mosaicRecyclerViewData;
    // Created once in the constructor and used by every request this class sends.
    HomeService service;
    // Query parameters sent with search and suggestion requests. The sort entry is put here by
    // setSelectedSortValue, and a bundle query replaces the whole map.
    HashMap<String, String> selectedFilters;
    private FilterData filterData;
    private FilterResponseObject filterResponse;
    private boolean shouldShowSearch = true, shouldPrefetchMenu = false;
    HomeCallback homeCallback;
    private String selectedSortValue;
    // Paging state copied from each suggestions response and echoed back on the next page; a
    // first-page request sends null or 0 in their place.
    private List<String> processedTypes;
    private List<Integer> processedResIds;
    private int shownResCount;
    private FilterCategory sortFilterCategory;
    ArrayList<PopularCuisineData> defaultCuisineList = new ArrayList<PopularCuisineData>(1);
    private String defaultCuisineDefaultImage;
    // Ids of banners the user removed, held as strings; loaded from and saved back to
    // AppPreferences.
    HashSet bannerIds;
    // Handler on the main looper, used to post list callbacks produced while parsing suggestions.
    private Handler mainHandler;

    // Order matters: the default sort is put into selectedFilters before the bundle is read, so a
    // bundle query, which clears the map, drops that default unless it names a sort itself. The
    // service and mainHandler are ready before any fetch can start.
    public HomeDataManager(Bundle data, HomeCallback callback) {
        homeCallback = callback;
        service = RetrofitProvider.createService(HomeService.class);
        selectedFilters = new HashMap<String, String>(5);
        setSelectedSortValue(getDefaultSortValue());
        setNewValuesFromBundle(data);
        orderSDK = OrderSDK.getInstance();
        // Copying into a new HashSet gives removeBanner a set of its own to add to before saving
        // it back.
        Set<String> banner = AppPreferences.getStringSet(BANNER_IDS_KEY, null);
        bannerIds = banner == null ? new HashSet<String>() : new HashSet<String>(banner);
        mainHandler = new Handler(Looper.getMainLooper());
        dummyData = new TypedItem();
        dummyData.setType(NitroHomeRvAdapter.ITEM_DUMMY_VIEW);
    }

    public String getPostbackParams() {
        return postbackParams;
    }

    // Applies a launch Bundle and drops cached list data, so the next fetch rebuilds the rows from
    // scratch. A null bundle leaves every field unchanged.
    public void setNewValuesFromBundle(Bundle data) {
        if (data == null) return;

        locationFetchedFromIntent = false;

        String query = null;
        if (data.containsKey("o2_deeplink_search_query")) {
            query = data.getString("o2_deeplink_search_query");
        }

        // Checked after the deeplink key, so when both keys are present the plain query value
        // wins.
        if (data.containsKey("query")) {
            query =  data.getString("query");
        }

        if (data.containsKey(ORDER_TYPE)) {
            orderType = (OrderType) data.getSerializable(ORDER_TYPE);
        }

        // Example: query "sort=rating&veg=1" replaces selectedFilters with {sort=rating, veg=1}.
        if (!TextUtils.isEmpty(query)) {
            populateHashMapFromString(selectedFilters, query);
        }

        // Restaurant id list sent with both search and suggestion requests; it stays until another
        // bundle sets it.
        if (data.containsKey("res_ids")) {
            resList = data.getString("res_ids");
        }

        // Counts and cached lists are cleared so getCompleteSuggestionsList shows nothing stale
        // before the next response arrives.
        totalRestaurantsCount = 0;
        newRestaurantsAdded = 0;
        suggestedRestaurantList = null;
        searchResultsList = null;
        favouriteFilters = null;
        banners = null;
        offerBanners = null;
        favouriteCell = null;
    }

    // Parses an &-separated key=value string into the map after clearing it. Pairs that are empty
    // or do not split into exactly two parts are skipped: "a=b=c" gives three parts, and "a="
    // gives one because String.split drops trailing empty strings. A repeated key keeps its last
    // value.
    private void populateHashMapFromString(HashMap<String, String> map, String data) {
        map.clear();

        String[] pairs = data.split("&");
        for (String pair : pairs) {
            if (pair.length() <= 0) continue;
            String[] keyValue = pair.split("=");
            if (keyValue.length != 2) continue;
            map.put(keyValue[0], keyValue[1]);
        }
    }

    public HashMap<String, String> getSelectedFilters() {
        /*
         * Returning a new instance so that the calling instance cannot remove any filter
         * from our HashMap and our instance always keeps up to date with the filters
         */
        return new HashMap<>(selectedFilters);
    }

    // Only stores the filter data; it is read when the next suggestions request is built, where it
    // takes over from selectedFilters for keys both share.
    public void setSelectedFilters(FilterData selectedFilterData) {
        this.filterData = selectedFilterData;
    }

    public String getSelectedFiltersString() {
        return filterData != null ? filterData.getSelectedString() : null;
    }

    // Reads categories straight from filterData, which is set by setSelectedFilters or by a
    // first-page response carrying a filter object.
    public ArrayList<FilterCategory> getFilterCategoryList() {
        return filterData.getFilterCategories();
    }

    public FilterData getFilterData() {
        return filterData;
    }

    public FilterCategory getSortFilterCategory() {
        return sortFilterCategory;
    }

    public int getNewRestaurantsAdded() {
        return newRestaurantsAdded;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String query) {
        searchQuery = query;
    }

    public boolean isLocationFetchedFromIntent() {
        return locationFetchedFromIntent;
    }

    public boolean isHasMoreForSearch() {
        return hasMoreForSearch;
    }

    public boolean isHasMoreForSuggestion() {
        return hasMoreForSuggestion;
    }

    public boolean isSearchSuggestionsApiRunning() {
        return isSearchApiRunning;
    }

    public boolean isRestaurantSuggestionsApiRunning() {
        return isRestaurantSuggestionsApiRunning;
    }

    @Nullable
    public List<FavouriteVHData> getFavouriteFilters() {
        return favouriteFilters;
    }

    @Nullable
    public FilterResponseObject getFilterResponse() {
        return filterResponse;
    }

    // Assembles the full list in a fixed order: favourites placeholder, favourite cell, loyalty
    // member card, loyalty intro card (only while the should_show_intro preference is true), info
    // view, mosaic, pick-up images, an optional grey spacer, home cards, banners, the cuisine
    // filter row, offer banners, then the restaurant part and finally the meal rows.
    public ArrayList<TypedItem> getCompleteSuggestionsList() {
        boolean shouldShowFavourites = !ListUtils.isNullOrEmpty(favouriteFilters);
        int bannerSize = ListUtils.isNullOrEmpty(banners) ? 0 : banners.size();
        int offerBannerSize = ListUtils.isNullOrEmpty(offerBanners) ? 0 : offerBanners.size();
        boolean shouldShowFavouriteCell = favouriteCell != null;
        int restaurantSize = ListUtils.isNullOrEmpty(suggestedRestaurantList) ? 0 : suggestedRestaurantList.size();
        // The initial capacity is only an estimate of the row count; the ArrayList grows when more
        // rows are added, such as the loyalty or mosaic cards.
        ArrayList<TypedItem> data = new ArrayList<>((shouldShowFavourites ? 1
                                                                          : 0) + bannerSize + offerBannerSize + (shouldShowFavouriteCell ? 1
                                                                                                                                        : 0) +
                                                                            restaurantSize + (ListUtils.isNullOrEmpty(genericHomeData) ? 0
                                                                                                                                       : genericHomeData
                                                                                                                                               .size()) +
                                                                            1);

        if (shouldShowFavourites) {
            data.add(dummyData);
        }

        // A grey spacer row follows the top cards when the last of them set this flag. Example: a
        // member card followed by a mosaic leaves it false, while a mosaic followed by pick-up
        // images leaves it true.
        boolean shouldBluntLines = false;

        if(shouldShowFavouriteCell)
        { data.add(favouriteCell);}


        if (zloyaltyMemberCardData != null) {
            data.add(zloyaltyMemberCardData);
            shouldBluntLines = true;
        }
        if (zLoyaltyIntroCardData != null&&shouldShowLoyaltyCardData()) {
            data.add(zLoyaltyIntroCardData);
            shouldBluntLines=true;
        }
        if (infoViewData != null) {
            data.add(infoViewData);
            shouldBluntLines = true;
        }

        if (mosaicRecyclerViewData != null) {
            data.add(mosaicRecyclerViewData);
            shouldBluntLines = false;
        }

        if(pickUpImageViewData != null)
        {
            // When a mosaic sits above, the pick-up images drop their top padding; the flag is
            // changed on the stored objects, so it stays off for later calls until the next
            // response replaces them.
            if (mosaicRecyclerViewData != null) {
                for (ImageViewData imageViewData : pickUpImageViewData) {
                    imageViewData.showTopPadding = false;
                }
            }
            data.addAll(pickUpImageViewData);
            shouldBluntLines=true;
        }

        if (shouldBluntLines) {
            data.add(new TypedItem() {
                @Override
                public int getType() {
                    return NitroHomeRvAdapter.ITEM_GREY_SPACE;
                }
            });
        }

        if (getHomeCardData() != null) { data.addAll(getHomeCardData()); }
        if (bannerSize != 0) { data.addAll(banners); }
        if (cuisineFilterVHData != null) { data.add(cuisineFilterVHData); }
        if (offerBannerSize != 0) { data.addAll(offerBanners); }

        // Pick-up mode shows suggestedRestaurantList with interstitial offers mixed in; delivery
        // mode shows genericHomeData built from the typed feed.
        if (orderType == OrderType.PICK_UP) {
            data.addAll(getRestaurantAndOfferList());
        } else {
            data.addAll(getNewGenericList());
        }

        if (!ListUtils.isNullOrEmpty(mealsRestaurantList)) { data.addAll(mealsRestaurantList); }
        return data;
    }

    private ArrayList<TypedItem> getNewGenericList() { return genericHomeData; }

    // Copies the suggested restaurants and inserts each interstitial offer at its position,
    // clamped to the last index. Example: with 4 restaurants and an offer keyed 10, min(10, 3)
    // inserts it at index 3, before the last restaurant. Offers go in map order, so each insertion
    // shifts the later rows by one.
    ArrayList<TypedItem> getRestaurantAndOfferList() {
        ArrayList<TypedItem> items = new ArrayList<>();
        items.addAll(suggestedRestaurantList);

        if (interstitialOffers != null && interstitialOffers.size() > 0) {
            for (Integer position : interstitialOffers.keySet()) {
                items.add(Math.min(position, items.size() - 1), interstitialOffers.get(position));
            }
        }

        return items;
    }

    @Nullable
    public List<HomeCardData> getHomeCardData() {
        return homeCardData;
    }

    // Defaults to true until removeCard stores false under should_show_intro.
    @SuppressWarnings ("all")
    private boolean shouldShowLoyaltyCardData() {
        return AppPreferences.getBoolean("should_show_intro",true);
    }

    // Has a side effect: each true result notifies onMealsFetched, so calling it repeatedly
    // repeats the callback.
    public boolean hasMeals() {
        boolean hasMeals = !ListUtils.isNullOrEmpty(mealsRestaurantList);
        if (hasMeals) { homeCallback.onMealsFetched(); }
        return hasMeals;
    }

    // Returns the rows added by the latest page. Example: 30 suggested rows with
    // newRestaurantsAdded 10 gives subList(20, 30). With no suggested restaurants it falls back to
    // the last feed page in loadMoreGenericHomeData.
    public ArrayList<TypedItem> getNewRestaurantsList() {
        if (!ListUtils.isNullOrEmpty(suggestedRestaurantList)) {
            int totalSize = suggestedRestaurantList.size();
            ArrayList<TypedItem> newRestaurants = new ArrayList<>(newRestaurantsAdded);
            // The sublist's elements are copied into a new list, so later clears of
            // suggestedRestaurantList do not empty what the caller holds.
            newRestaurants.addAll(suggestedRestaurantList.subList(totalSize - newRestaurantsAdded, totalSize));
            return newRestaurants;
        }

        return loadMoreGenericHomeData;
    }

    // Builds the rows shown when a first page returns nothing: the favourites placeholder, then
    // the cuisine filter row unless this is the bookmarks page; on the bookmarks page, or when no
    // filter row exists, the favourite cell and, for bookmarks, an education row.
    public ArrayList<TypedItem> getNoSuggestionsList() {
        boolean shouldShowFavourites = !ListUtils.isNullOrEmpty(favouriteFilters);
        ArrayList<TypedItem> data = new ArrayList<>((shouldShowFavourites ? 1
                                                                          : 0) + 1);

        if (shouldShowFavourites) {
            data.add(dummyData);
        }

        if (!isBookmarksPage() && cuisineFilterVHData != null) {
            data.add(cuisineFilterVHData);
        } else {
            if (favouriteCell != null) { data.add(favouriteCell); }
            if (isBookmarksPage()) { data.add(new BookmarksEducationData()); }
        }

        return data;
    }

    // The bookmarks page is identified only by a wishlist entry equal to "1" in selectedFilters,
    // such as one set through the bundle query.
    public boolean isBookmarksPage() {
        return selectedFilters.containsKey("wishlist") && Objects.equals(selectedFilters.get("wishlist"), "1");
    }

    public ArrayList<TypedItem> getSearchResults() {
        return searchResultsList;
    }

    // Cancels only an in-flight search; the cancelled call then reaches onFailureImpl, which
    // reports onSearchCancelledManually instead of a failure.
    public void cancelSearchCall() {
        if (searchQueryResultsCall != null && isSearchApiRunning) {
            searchQueryResultsCall.cancel();
        }
    }

    // Repeats the last query; prevSize is only passed through to the callbacks, as it does not go
    // into the request.
    public void loadMoreSearchQuerySuggestions(final int prevSize) {
        getSearchQuerySuggestions(prevSize, searchQuery);
    }

    // Starts a search request and keeps its Call so cancelSearchCall can stop it. Each successful
    // non-empty response replaces searchResultsList rather than appending to it; an empty or
    // unsuccessful response reports failure and keeps the old results.
    public void getSearchQuerySuggestions(final int prevSize, String query) {
        searchQuery = query;
        // Latitude, longitude and uid are read at call time, so each search uses the current
        // location.
        searchQueryResultsCall = service.getSearchSuggestions(AppPreferences.getInt("uid", 0), LocationKit.Companion.getLat(),
                LocationKit.Companion.getLon(), AppPreferences.getString("app_id", ""), 0, resList, query, selectedFilters);
        // Set before the request is enqueued, so isSearchSuggestionsApiRunning and
        // cancelSearchCall see the call as running at once.
        isSearchApiRunning = true;
        homeCallback.onSearchDataFetchStarted(prevSize);

        searchQueryResultsCall.enqueue(new LoggingCallback<RestaurantSuggestionResponse>() {
            @Override
            public void onResponseImpl(Call<RestaurantSuggestionResponse> call, Response<RestaurantSuggestionResponse> response) {
                if (response.body() != null && response.isSuccessful()) {
                    RestaurantSuggestionResponse apiResponse = response.body();
                    OrderHomeRestaurantVHType cardVersion = getRestaurantCardVersion(apiResponse);
                    hasMoreForSearch = apiResponse.hasMore();

                    List<Restaurant.Container> items = apiResponse.getRestaurantContainers();

                    if (!ListUtils.isNullOrEmpty(items)) {
                        int size = items.size();

                        if (searchResultsList == null) {
                            searchResultsList = new ArrayList<>(size);
                        }

                        searchResultsList.clear();
                        // isFirstRestaurantItem is true only while no restaurant row is in the
                        // list, so only the first parsed restaurant gets the first-item flag.
                        for (int i = 0; i < size; i++) {
                            Restaurant restaurant = items.get(i).getRes();
                            restaurant.setShouldShowShimmer(apiResponse.shouldShowShimmer());
                            parseAndAddRestaurant(searchResultsList, restaurant,
                                                  isFirstRestaurantItem(searchResultsList), cardVersion);
                        }

                        homeCallback.onSearchDataFetched(prevSize);

                    } else {
                        homeCallback.onSearchDataFetchFailed(prevSize);
                    }

                } else {
                    homeCallback.onSearchDataFetchFailed(prevSize);
                }

                // Reset after the callbacks have run, so a callback that checks
                // isSearchSuggestionsApiRunning still sees true.
                isSearchApiRunning = false;
            }

            @Override
            public void onFailureImpl(Call<RestaurantSuggestionResponse> call, Throwable t) {
                isSearchApiRunning = false;

                if (call.isCanceled()) {
                    homeCallback.onSearchCancelledManually();
                } else {
                    homeCallback.onSearchDataFetchFailed(prevSize);
                }
            }
        });
    }

    // The raw List parameter lets it add to lists with differing element types; the row itself is
    // built by ZUtil.getRestaurantHomeVHData.
    private void parseAndAddRestaurant(List restaurants, Restaurant restaurant, boolean isAddShimmer,
                                       OrderHomeRestaurantVHType cardVersion) {
        restaurants.add(ZUtil.getRestaurantHomeVHData(restaurant, isAddShimmer, cardVersion));
    }

    // True when no RestaurantHomeVHData is in the list yet, including an empty list. Meal headings
    // are RestaurantHomeVHData too, so in the meals list only the first heading gets the flag.
    private <T> boolean isFirstRestaurantItem(List<T> list) {
        for (T o : list) { if (o instanceof RestaurantHomeVHData) { return false; } }
        return true;
    }

    // Builds a normal restaurant row but retypes it as ITEM_RES_MEALS_HEADING, so it is shown as a
    // heading above that restaurant's menu items.
    private void parseAndAddMealsRestaurantHeading(List mealsRestaurantList, Restaurant restaurant, boolean isAddShimmer,
                                                   OrderHomeRestaurantVHType cardVersion) {
        RestaurantHomeVHData homeVHData = ZUtil.getRestaurantHomeVHData(restaurant, isAddShimmer, cardVersion);
        homeVHData.setType(NitroHomeRvAdapter.ITEM_RES_MEALS_HEADING);
        mealsRestaurantList.add(homeVHData);
    }

    // Adds one full-width menu row for every item in every category of every menu of the
    // restaurant, skipping items marked as treats free dishes and those whose isMrpItem is 1. Each
    // row carries the restaurant's offer discount percentage, its delivering-now state and its
    // delivery info.
    void parseAndAddMealsRestaurant(List mealsRestaurantList, Restaurant restaurant) {

        for (ZMenu menu : restaurant.getDeliveryInfo().getMenus()) {
            List<ZMenuCategory> categories = menu.getCategories();
            for (ZMenuCategory category : categories) {
                List<ZMenuItem> items = category.getItems();
                for (ZMenuItem item : items) {
                    if (!item.isTreatsFreeDish() && item.isMrpItem() != 1) {
                        MenuPageMenuItemRvData menuPageMenuItemRvData = new MenuPageMenuItemRvData();
                        menuPageMenuItemRvData.setData(item, restaurant.getDeliveryInfo().getRestaurant().getOffer().getDiscountPercentage());
                        menuPageMenuItemRvData.setDescription(item.getDesc());
                        menuPageMenuItemRvData.setType(NitroHomeRvAdapter.ITEM_FULL_WIDTH_MENU_ITEM);
                        menuPageMenuItemRvData.setDeliveringNow(restaurant.isDeliveringNow());
                        menuPageMenuItemRvData.setMenuInfo(restaurant.getDeliveryInfo());
                        mealsRestaurantList.add(menuPageMenuItemRvData);
                    }
                }
            }
        }
    }

    // Marks the suggestions call as running and tells the callback before the request is built;
    // the flag is cleared in onSearchDataFetched or in onFailureImpl.
    public void getRestaurantSuggestions(final int prevSize) {
        isRestaurantSuggestionsApiRunning = true;
        homeCallback.onSuggestionsDataFetchStarted(prevSize);
        getSuggestionByLocation(prevSize);
    }


    // Validates an invite code; an empty code is sent as null. Success needs a body whose status
    // equals "success" ignoring case and which has a loyalty membership; then the member card
    // replaces the intro card and the callback gets the membership deeplink. Any other body goes
    // to onFailureImpl with the body's message, or the HTTP message when there is no body, so both
    // paths report and track the same way.
    public void validatePiggyInvite(String code){
         String invite_code = TextUtils.isEmpty(code) ? null : code;
        service.validatePiggyInvite(invite_code).enqueue(new LoggingCallback<ZloyaltyResponse>() {
            @Override
            public void onResponseImpl(Call<ZloyaltyResponse> call, Response<ZloyaltyResponse> response) {
                if(response.body() != null && SUCCESS.equalsIgnoreCase(response.body().getStatus()) && response.body().getzLoyalty()!=null && response.body().getzLoyalty().getLoyaltyMembership()!=null) {
                    zloyaltyMemberCardData = new ZloyaltyMemberCardData(response.body().getzLoyalty());
                    zLoyaltyIntroCardData = null;
                    homeCallback.onPiggyValidationResponse(zloyaltyMemberCardData.getMembershipDeeplink(),true);
                    // The place id for tracking is read from LocationKit at response time.
                    String placeId = LocationKit.Companion.getPlace().getPlaceId();
                    ZTracker.trackPiggyBankGetInTapped(placeId,code,true);
                } else{
                    onFailureImpl(call,new Throwable(response.body() != null ? response.body().getMessage() : response.message()));
                }

            }

            @Override
            public void onFailureImpl(Call<ZloyaltyResponse> call, Throwable t) {
                homeCallback.onPiggyValidationResponse(t.getMessage(),false);
                String placeId = LocationKit.Companion.getPlace().getPlaceId();
                ZTracker.trackPiggyBankGetInTapped(placeId,code,false);

            }
        });

    }


    // Builds and sends the suggestions request. The runnr entry in selectedFilters follows the
    // RUNNR_ONLY preference on every request: it is added as "1" when the preference is on and
    // removed when it is off.
    private void getSuggestionByLocation(int prevSize) {
        if (PreferencesManager.getBoolean("RUNNR_ONLY", false)) {
            if (!selectedFilters.containsKey("runnr")) {
                selectedFilters.put("runnr", "1");
            }
        } else if (selectedFilters.containsKey("runnr")) {
            selectedFilters.remove("runnr");
        }

        // Without a place, its id, type and name are sent as empty strings.
        PlaceInfo place = LocationKit.Companion.getPlace();
        // Paging: with prevSize 0 the postback params, processed types, shown count and processed
        // ids go as null or 0, so the server starts a fresh list; on later pages the values saved
        // from the previous response are echoed. An address id of 0 is sent as null. When
        // filterData exists, the merged map from getFiltersAndBundleStuff replaces
        // selectedFilters.
        service.getRestaurantSuggestionsNew(ZUtil.getOrderTypeString(orderType), getSearchType(),
                                            AppPreferences.getInt("uid", 0), LocationKit.Companion.getLat(), LocationKit.Companion.getLon(),
                                            "delivery", null, resList, NetworkUtils.getLocaleParamsMap(), filterData == null ? selectedFilters : getFiltersAndBundleStuff(), place != null ? place.getPlaceId() : "", place != null ? place
                                                    .getPlaceType() : "", place != null ? place.getPlaceName() : "",
                                            LocationKit.Companion.getAddressId() == 0 ? null : Integer.valueOf(LocationKit.Companion.getAddressId()), prevSize == 0 ? null : postbackParams, prevSize == 0 ? null : processedTypes, prevSize == 0 ? 0 : shownResCount, prevSize == 0 ? null : processedResIds)
                .enqueue(new ExecutorResponseHandler<RestaurantSuggestionResponse>(new Function1<Response<RestaurantSuggestionResponse>, Boolean>() {
                    @Override
                    public Boolean invoke(@Nullable Response<RestaurantSuggestionResponse> data) {
                        // Every response, successful or not, goes to onSearchDataFetched; the
                        // location header is updated only when the body carries a place.
                        onSearchDataFetched(data, prevSize, data != null && data.body() != null && data.body().getPlace() != null);
                        return null;
                    }
                }) {
                    @Override
                    public void onFailureImpl(Call<RestaurantSuggestionResponse> call, Throwable t) {
                        // A failed request clears the running flag and keeps the data parsed from
                        // earlier responses.
                        isRestaurantSuggestionsApiRunning = false;
                        homeCallback.onSuggestionsDataFetchFailed(prevSize);
                    }
                });
    }

    // Merges filterData's selection with selectedFilters, letting filterData win on shared keys.
    // Shared keys are removed from selectedFilters itself, so they stay gone for later requests.
    // Example: filterData {sort=rating} with selectedFilters {sort=popular, wishlist=1} leaves
    // selectedFilters {wishlist=1} and returns {sort=rating, wishlist=1}.
    @NonNull
    private Map<String, String> getFiltersAndBundleStuff() {
        Map<String, String> selected = filterData.getSelectedMap();
        for (Map.Entry<String, String> entry : selected.entrySet()) {
            if (selectedFilters.containsKey(entry.getKey())) {
                selectedFilters.remove(entry.getKey());
            }
        }

        selected.putAll(selectedFilters);
        return selected;
    }

    private String getSearchType() { return orderType == OrderType.PICK_UP ? "search" : "search_v3"; }

    // Parses a suggestions response into the fields read by getCompleteSuggestionsList and
    // getNewRestaurantsList. A first page clears cards, feed and restaurant lists before refilling
    // them; later pages append restaurants and put feed rows in the load-more list. List callbacks
    // go through mainHandler, paging tokens are stored after those posts are queued, and an
    // immediate-callback response chains the next page from here.
    private void onSearchDataFetched(Response<RestaurantSuggestionResponse> response, final int prevSize, boolean searchLocationFetched) {
        if (response.body() == null || !response.isSuccessful()) {
            homeCallback.onSuggestionsDataFetchFailed(prevSize);
            isRestaurantSuggestionsApiRunning = false;
            return;
        }

        final RestaurantSuggestionResponse apiResponse = response.body();
        if (searchLocationFetched) {
            // The place the restaurants are for goes on the header; the list stays as it is.
            homeCallback.onLocationChanged(apiResponse.getPlace().getPlaceName(), false);
        }
        hasMoreForSuggestion = apiResponse.hasMore();
        totalRestaurantsCount = apiResponse.getTotalRestaurantCount();

        // A null top-banner list keeps the previous pick-up images; a non-null one, even an empty
        // one, replaces them.
        if (apiResponse.getTopBanners() != null) {
            if (pickUpImageViewData == null) {
                pickUpImageViewData = new ArrayList<>();
            }

            pickUpImageViewData.clear();

            for (TopBanner banner : apiResponse.getTopBanners()) {
                pickUpImageViewData.add(new ImageViewData(banner.getImage(), banner.getDeepLink()));
            }
        }

        final OrderHomeRestaurantVHType cardVersion = getRestaurantCardVersion(apiResponse);

        shouldShowSearch = apiResponse.shouldShowSearch();
        List<FavouriteFilter> favourites = apiResponse.getFavouriteFilters();

        // When favourites are not to be shown, the previous favouriteFilters stay as they are.
        if (apiResponse.shouldShowFavourites()) {
            parseFavouriteFilters(favourites);
        }

        // Filter data is rebuilt only from a first page, replacing any set through
        // setSelectedFilters; later pages keep the current selection.
        if (prevSize == 0 && apiResponse.getFilterResponseObject() != null) {
            filterData = new FilterData(apiResponse.getFilterResponseObject().getCategories());
            filterData.setPickup(getOrderType() == OrderType.PICK_UP);
            filterData.setFromOrder(true);
        }

        // The filter row object is reused across responses and only updated, so it keeps its
        // identity; a response without filters removes it.
        if (apiResponse.shouldShowFilters()) {
            if (cuisineFilterVHData == null) {
                cuisineFilterVHData = new FilterSortItem(totalRestaurantsCount, getSortFilterText(), getFilterSelected());
                cuisineFilterVHData.setType(NitroHomeRvAdapter.ITEM_CUISINE_FILTERS);
            } else {
                cuisineFilterVHData.setCount(totalRestaurantsCount);
                cuisineFilterVHData.setText(getSortFilterText());
                cuisineFilterVHData.setFlag(getFilterSelected());
            }
        } else {
            cuisineFilterVHData = null;
        }

        // Only a first page drops the cards and the feed; later pages build on what is already
        // there.
        if (prevSize == 0) {
            homeCardData = null;
            mosaicRecyclerViewData = null;
            infoViewData = null;
            zLoyaltyIntroCardData = null;
            zloyaltyMemberCardData = null;
            genericHomeData = null;
            loadMoreGenericHomeData.clear();
        }
        shouldPrefetchMenu = apiResponse.shouldPrefetchMenu();
        // Loyalty cards are set after the first-page reset, so a later page carrying loyalty data
        // can also create them.
        if(apiResponse.getzLoyalty()!=null && apiResponse.getzLoyalty().getLoyaltyIntro()!=null ){
            zLoyaltyIntroCardData = new ZLoyaltyIntroCardData(apiResponse.getzLoyalty());
        }

        if(apiResponse.getzLoyalty()!=null && apiResponse.getzLoyalty().getLoyaltyMembership()!=null) {
            zloyaltyMemberCardData = new ZloyaltyMemberCardData(apiResponse.getzLoyalty());
        }

        // Only the first search-default-cuisine entry is used; the cached list and image are
        // replaced only when that entry has cuisines, otherwise the old values stay.
        if (!ListUtils.isNullOrEmpty(apiResponse.getSearchDefaultCuisines())
            && apiResponse.getSearchDefaultCuisines().get(0) != null
            && !ListUtils.isNullOrEmpty(apiResponse.getSearchDefaultCuisines()
                                                .get(0).getData().getCuisines())
                ) {
            defaultCuisineList.clear();
            defaultCuisineDefaultImage = apiResponse.getSearchDefaultCuisines().get(0).getData().getImageUrl();
            defaultCuisineList.addAll(apiResponse.getSearchDefaultCuisines().get(0).getData().getCuisines());
        }


        // The first feed page fills genericHomeData, because a first page nulled it above; any
        // later page fills loadMoreGenericHomeData, which getNewRestaurantsList returns.
        if (!ListUtils.isNullOrEmpty(apiResponse.getNewResponse())) {
            if (genericHomeData == null) {
                genericHomeData = new ArrayList<>(1);
                processNewGenericData(apiResponse, genericHomeData, false, cardVersion);
            } else {
                loadMoreGenericHomeData.clear();
                processNewGenericData(apiResponse, loadMoreGenericHomeData, true, cardVersion);
            }
        }

        // Rail cards are appended to homeCardData, which is cleared only on first pages, so later
        // pages add rails after the existing ones. Rails with ad metadata are reported as served.
        if (apiResponse.getRailBanners() != null) {
            if (homeCardData == null && !apiResponse.getRailBanners().isEmpty()) {
                homeCardData = new ArrayList<>();
            }


            for (RailBannerContainer railBannerContainer : apiResponse.getRailBanners()) {
                if (railBannerContainer.getRailBanner().getAdsMetaData() != null) {
                    trackRestaurantAdServed(ZUtil.getMap(railBannerContainer.getRailBanner().getAdsMetaData()));
                }
                homeCardData.add(new RailsCardData(railBannerContainer.getRailBanner()));
            }
        }

        // The jokerMenus card is appended after any rails from the same response.
        if (apiResponse.getJokerMenus() != null) {
            if (homeCardData == null) {
                homeCardData = new ArrayList<>();
            }

            homeCardData.add(new HomeCardData(apiResponse.getJokerMenus()));
        }

        // Mosaic data is replaced whenever a response has mosaic filters; each filter set with
        // non-empty ad metadata is reported as served.
        if (!ListUtils.isNullOrEmpty(apiResponse.getMosaicFilters())) {

            mosaicRecyclerViewData = new MosaicRecyclerViewData(apiResponse.getMosaicFilters());

            for (MosaicFilter filter : apiResponse.getMosaicFilters()) {
                for (FilterSet filterSet : filter.getFilterSet()) {
                    if (filterSet.getAdsMetaData() != null && filterSet.getAdsMetaData()
                            .size() > 0) {
                        ZTracker.serveAdTracking(ZUtil.getMap(filterSet.getAdsMetaData()));
                    }
                }
            }
        }

        if (apiResponse.getInfoView() != null) {
            infoViewData = new OrderInfoRvData(apiResponse.getInfoView());
        }

        // Banner lists are replaced on every response and a null list clears them; interstitial
        // offers are rebuilt the same way, a repeated position keeping the last offer.
        parseBanners(apiResponse.getBanners());
        parseOfferBanners(apiResponse.getOfferBanners());
        interstitialOffers.clear();
        if (!ListUtils.isNullOrEmpty(apiResponse.getInterstitialObjects())) {
            for (RestaurantSuggestionResponse.InterstitialObject object : apiResponse.getInterstitialObjects()) {
                interstitialOffers
                         .put(object.getPosition(),
                              new BankOffersRowViewHolderData(object.getData().getOfferRail().getTitle(), (ArrayList) object.getData()
                                         .getOfferRail().getOffers()));
            }
        }

        final int size;
        // A page counts as empty only when the total is 0 and no containers came back. If the feed
        // already has rows the normal callbacks still run; otherwise the suggested list is emptied
        // and the no-restaurants path runs.
        if (totalRestaurantsCount == 0 && ListUtils.isNullOrEmpty(apiResponse.getRestaurantContainers())) {
            if (!ListUtils.isNullOrEmpty(genericHomeData)) {
                sendCallbacks(prevSize);
            } else {
                if (suggestedRestaurantList != null) {
                    suggestedRestaurantList.clear();
                }

                showNoRestaurantsMessage(prevSize, apiResponse);
            }
        } else {
            List<Restaurant.Container> items = apiResponse.getRestaurantContainers();

            // A non-zero total with no containers skips parsing and still sends the callbacks
            // below.
            if (!ListUtils.isNullOrEmpty(items)) {
                size = items.size();

                if (suggestedRestaurantList == null) {
                    suggestedRestaurantList = new ArrayList<>(size);
                }

                if (mealsRestaurantList == null) {
                    mealsRestaurantList = new ArrayList<>();
                }

                if (prevSize == 0) {
                    suggestedRestaurantList.clear();
                    mealsRestaurantList.clear();
                }

                newRestaurantsAdded = size;
                int sum = 0;

                // Restaurants whose delivery info has menus go to the meals list as a heading plus
                // their menu items; the rest go to suggestedRestaurantList. Example: 10 containers
                // of which 3 have menus add 7 suggested rows, and newRestaurantsAdded ends at 7.
                for (int i = 0; i < size; i++) {
                    Restaurant restaurant = items.get(i).getRes();
                    restaurant.setShouldShowShimmer(apiResponse.shouldShowShimmer());
                    // Called for each restaurant before the menu check below reads the same
                    // delivery info.
                    OrderGsonParser.setDataInZMenuInfo(restaurant.getDeliveryInfo());

                    if (restaurant.isBoostedAd()) {
                        trackRestaurantAdServed(ZUtil.getMap(restaurant.getAdsMetaDeta()));
                    }

                    if (restaurant.getDeliveryInfo() != null && !ListUtils.isNullOrEmpty(restaurant.getDeliveryInfo()
                                                                                                  .getMenus())) {
                        parseAndAddMealsRestaurantHeading(mealsRestaurantList, restaurant, isFirstRestaurantItem(mealsRestaurantList), cardVersion);
                        parseAndAddMealsRestaurant(mealsRestaurantList, restaurant);
                    } else {
                        parseAndAddRestaurant(suggestedRestaurantList, restaurant, isFirstRestaurantItem(suggestedRestaurantList), cardVersion);
                        sum++;
                    }
                }

                // A trailing ITEM_DUMMY_VIEW row closes the meals list; since that list is cleared
                // only on first pages, each later page with meals adds another.
                if (!ListUtils.isNullOrEmpty(mealsRestaurantList)) { mealsRestaurantList.add(new TypedItem(NitroHomeRvAdapter.ITEM_DUMMY_VIEW)); }
                newRestaurantsAdded = sum;
            }

            sendCallbacks(prevSize);
        }

        // The tokens are replaced wholesale by this response's values, and missing values leave
        // the lists empty rather than keeping the old ones.
        if (processedResIds == null) {processedResIds = new ArrayList<>();}
        if (processedTypes == null) {processedTypes = new ArrayList<>(1);}

        processedResIds.clear();
        processedTypes.clear();

        if (apiResponse.getProcessedResIds() != null) {processedResIds.addAll(apiResponse.getProcessedResIds());}
        if (apiResponse.getProcessedTypes() != null) {processedTypes.addAll(apiResponse.getProcessedTypes());}

        shownResCount = apiResponse.getResCount();
        postbackParams = apiResponse.getPostbackParams();

        // When the server asks for an immediate callback, the next page is requested at once with
        // prevSize plus getSize: the total count in delivery mode, the container count in pick-up.
        // Example: prevSize 0 with 15 pick-up containers requests prevSize 15, which sends the
        // tokens saved just above.
        if (apiResponse.isImmediateCallback()) {
            getSuggestionByLocation(prevSize + getSize(apiResponse));
        }

        // Cleared after any chained request has been enqueued, so the flag reads false while that
        // chained request runs.
        isRestaurantSuggestionsApiRunning = false;
    }

    // Maps the response's card version to the restaurant row type used for every row built from
    // that response.
    @NonNull
    private OrderHomeRestaurantVHType getRestaurantCardVersion(RestaurantSuggestionResponse apiResponse) {
        return OrderHomeRestaurantVHType.get(apiResponse.getCardVersion());
    }

    // Runs on the main thread through mainHandler. Only a first page stores the server message,
    // which getFirstCallStatus later uses to tell no restaurants from a failed call; on a later
    // page an empty response counts as a failed load.
    private void showNoRestaurantsMessage(final int prevSize, final RestaurantSuggestionResponse apiResponse) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (prevSize == 0) {
                    errorMessage = apiResponse.getMessage();
                    homeCallback.onNoSuggestionsAvailable(errorMessage);
                } else {
                    homeCallback.onSuggestionsDataFetchFailed(prevSize);
                }
            }
        });
    }

    private boolean getFilterSelected() { return filterData == null ? false : filterData.isAnyFilterApplied(); }

    // Turns the typed feed into rows in response order, each recognised type adding one to
    // newRestaurantsAdded. piggy_header is counted but adds no row, unknown types are skipped
    // uncounted, and type names are matched ignoring case.
    private void processNewGenericData(RestaurantSuggestionResponse apiResponse, ArrayList<TypedItem> dataList, boolean isLoadMore,
                                       OrderHomeRestaurantVHType cardVersion) {
        for (NewOrderHomeData newOrderHomeData : apiResponse.getNewResponse()) {
            if (newOrderHomeData.getType().equalsIgnoreCase("restaurant")) {
                // The first-item flag works out the same in both branches: on a first page it is
                // true when the list is empty or the last row is not a restaurant; on a load-more
                // page the list must also be non-empty. Example: a load-more page starting with a
                // restaurant gives false, while a restaurant after a cuisines row gives true.
                boolean shouldAddShimmer = !isLoadMore && isFirstRestaurantInResponse(dataList);

                if (shouldAddShimmer) {
                    Restaurant restaurant = newOrderHomeData.getData().getRestaurant();
                    if (isLoadMore) {
                        shouldAddShimmer = (!dataList.isEmpty() && shouldBehaveAsFirstRestaurant(dataList));
                    } else {
                        shouldAddShimmer = shouldBehaveAsFirstRestaurant(dataList);
                    }
                    dataList.add(ZUtil.getRestaurantHomeVHData(restaurant, shouldAddShimmer, cardVersion));
                } else {
                    Restaurant restaurant = newOrderHomeData.getData().getRestaurant();
                    if (isLoadMore) {
                        shouldAddShimmer = (!dataList.isEmpty() && shouldBehaveAsFirstRestaurant(dataList));
                    } else {
                        shouldAddShimmer = shouldBehaveAsFirstRestaurant(dataList);
                    }
                    dataList.add(ZUtil.getRestaurantHomeVHData(restaurant, shouldAddShimmer, cardVersion));
                }

                newRestaurantsAdded++;
            } else if (newOrderHomeData.getType().equalsIgnoreCase("piggy_header")) {
                newRestaurantsAdded++;
            } else if (newOrderHomeData.getType().equalsIgnoreCase("cuisines")) {
                newRestaurantsAdded++;
                dataList.add(getPopularCuisinesData(newOrderHomeData));
            } else if (newOrderHomeData.getType().equalsIgnoreCase("brands")) {
                newRestaurantsAdded++;
                dataList.add(getBrandsData(newOrderHomeData));
            } else if (newOrderHomeData.getType().equalsIgnoreCase("previously_ordered")) {
                newRestaurantsAdded++;
                dataList.add(getPreviouslyOrderedRestaurantRails(newOrderHomeData));
            } else if (newOrderHomeData.getType().equalsIgnoreCase("bank_offers")) {
                newRestaurantsAdded++;
                dataList.add(getBankOfferData(newOrderHomeData));
            } else if (newOrderHomeData.getType().equalsIgnoreCase("tags")) {
                newRestaurantsAdded++;
                dataList.add(getTagsData(newOrderHomeData));
            }
        }
    }

    private TypedItem getTagsData(NewOrderHomeData newOrderHomeData) {
        return new TagsRowViewHolderData(newOrderHomeData.getData().getTagsData());
    }


    // True for an empty list or a list holding no RestaurantHomeVHData at all.
    private boolean isFirstRestaurantInResponse(ArrayList<TypedItem> dataList) {
        return dataList.isEmpty() || !containsAnyRestaurant(dataList);
    }

    private boolean containsAnyRestaurant(ArrayList<TypedItem> dataList) {
        for (TypedItem data : dataList) {
            if (data instanceof RestaurantHomeVHData) {
                return true;
            }
        }

        return false;
    }

    // Looks only at the last row, unlike containsAnyRestaurant, which scans the whole list.
    private boolean shouldBehaveAsFirstRestaurant(ArrayList<TypedItem> dataList) {
        return dataList.isEmpty() || !(dataList.get(dataList.size() - 1) instanceof RestaurantHomeVHData);
    }

    private TypedItem getBankOfferData(NewOrderHomeData newOrderHomeData) {
        return new BankOffersRowViewHolderData(newOrderHomeData.getData().getTitle(), newOrderHomeData.getData()
                .getBankOffers());
    }

    // Builds an injected rail from the previously ordered restaurants, converted by
    // HomeCardData.getRailRestaurants, with the entry's title and image.
    private TypedItem getPreviouslyOrderedRestaurantRails(NewOrderHomeData newOrderHomeData) {
        return new InjectedRailsCardData(newOrderHomeData.getData().getTitle(), newOrderHomeData.getData()
                .getImageUrl(), HomeCardData.getRailRestaurants(newOrderHomeData.getData().getPrevOrderedRestaurants()));
    }

    private TypedItem getPopularCuisinesData(NewOrderHomeData newOrderHomeData) {
        return new HomePopularCuisinesData(newOrderHomeData.getData());
    }

    private TypedItem getBrandsData(NewOrderHomeData newOrderHomeData) {
        return new HomeTrendingBrandsData(newOrderHomeData.getData());
    }

    // Posts to the main thread and decides there, so it reads the lists as they are when the
    // Runnable runs. It reports failure only when both the suggested list and the generic feed are
    // null or empty.
    private void sendCallbacks(final int prevSize) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ListUtils.isNullOrEmpty(suggestedRestaurantList) && ListUtils.isNullOrEmpty(genericHomeData)) {
                    homeCallback.onSuggestionsDataFetchFailed(prevSize);
                } else {
                    homeCallback.onSuggestionsDataFetched(prevSize);
                }
            }
        });
    }

    // Delivery mode advances by the server's total restaurant count; pick-up mode advances by the
    // number of containers in this response.
    private int getSize(RestaurantSuggestionResponse apiResponse) {
        return orderType == OrderType.ORDER ? apiResponse.getTotalRestaurantCount() : apiResponse.getRestaurantContainers()
                .size();
    }

    // A null or empty list sets favouriteFilters to null, which also drops the favourites
    // placeholder row; otherwise the list is rebuilt from scratch, skipping null entries.
    @SuppressWarnings ("unchecked")
    void parseFavouriteFilters(List<FavouriteFilter> favourites) {
        if (ListUtils.isNullOrEmpty(favourites)) {
            favouriteFilters = null;
            return;
        }

        if (favouriteFilters == null) {
            favouriteFilters = new ArrayList<>(favourites.size());
        }

        favouriteFilters.clear();

        FavouriteFilter filter;
        int size = favourites.size();

        for (int i = 0; i < size; i++) {
            filter = favourites.get(i);
            if (filter != null) {
                FavouriteVHData data = new FavouriteVHData();
                data.setType(HomeFavouriteAdapter.ITEM_FAV);
                data.setTitle(filter.getName());
                data.setImageUrl(filter.getImageUrl());
                data.setDeeplink(filter.getDeeplink());
                favouriteFilters.add(data);
            }
        }
    }

    String getSortFilterText() { return getTextForValue(selectedFilters.get("sort")); }

    // Rebuilds banners from the response, leaving out any banner whose id was dismissed through
    // removeBanner; a null list sets banners to null, which getCompleteSuggestionsList treats as
    // no banners.
    void parseBanners(List<Banner> bannerList) {
        if (bannerList != null) {
            Banner banner;
            int size = bannerList.size();
            if (banners == null) {
                banners = new ArrayList<>(size);
            } else {
                banners.clear();
            }

            for (int i = 0; i < size; i++) {
                banner = bannerList.get(i);
                if (!bannerIds.contains(banner.getBannerId())) {
                    banner.setType(NitroHomeRvAdapter.ITEM_BANNER);
                    banners.add(banner);
                }
            }

        } else {
            banners = null;
        }
    }

    // Applies the same dismissed-id filtering as parseBanners, and each kept banner is also set to
    // banner type 2.
    private void parseOfferBanners(List<Banner> bannerList) {
        if (bannerList != null) {
            Banner banner;
            int size = bannerList.size();
            if (offerBanners == null) {
                offerBanners = new ArrayList<>(size);
            } else {
                offerBanners.clear();
            }

            for (int i = 0; i < size; i++) {
                banner = bannerList.get(i);

                if (!bannerIds.contains(banner.getBannerId())) {
                    banner.setType(NitroHomeRvAdapter.ITEM_BANNER);
                    banner.setBannerType(2);
                    offerBanners.add(banner);
                }
            }
        } else {
            offerBanners = null;
        }
    }

    public String getErrorMessage() { return errorMessage; }

    // Decides from what the first page left: any suggested restaurant means success; otherwise a
    // stored error message, set only by showNoRestaurantsMessage, means no restaurants, and no
    // message means the call failed. Feed-only results with no suggested restaurants do not count
    // as success here.
    public int getFirstCallStatus() {
        if (!ListUtils.isNullOrEmpty(suggestedRestaurantList)) {
            return CALL_SUCCESSFUL;
        } else if (TextUtils.isEmpty(errorMessage)) {
            return CALL_FAILED;
        } else {
            return NO_RESTAURANTS_AVAILABLE;
        }
    }

    // Removes the first banner with the id from each list, then records the id in bannerIds and
    // saves the set, so parseBanners and parseOfferBanners skip it on later responses and in new
    // instances. If both lists are null or empty it returns before recording the id.
    public void removeBanner(String bannerId) {
        if (ListUtils.isNullOrEmpty(banners) && ListUtils.isNullOrEmpty(offerBanners)) return;

        if (banners != null) {
            int size = banners.size();
            for (int i = 0; i < size; i++) {
                if (banners.get(i).getBannerId().equals(bannerId)) {
                    banners.remove(i);
                    break;
                }
            }
        }

        if (offerBanners != null) {
            for (int i = 0; i < offerBanners.size(); i++) {
                if (offerBanners.get(i).getBannerId().equals(bannerId)) {
                    offerBanners.remove(i);
                    break;
                }
            }
        }

        bannerIds.add(bannerId);
        AppPreferences.putStringSet(BANNER_IDS_KEY, bannerIds);
    }

    // Runs only when the latest suggestions response allowed menu prefetching. Starts one caching
    // menu fetch per restaurant, adding the selected address only when its id is positive, and
    // logs an O2MenuPrefetch event with the restaurant id and the current place id.
    public void prefetchMenuData(List<RestaurantHomeVHData> restaurants) {
        if (!shouldPrefetchMenu) return;

        for (RestaurantHomeVHData data : restaurants) {
            Bundle bundle = new Bundle();
            if (LocationKit.Companion.getAddressId() > 0) {
                bundle.putInt("userSelectedAddress", LocationKit.Companion.getAddressId());
            }
            bundle.putInt("resId", data.getResId());
            bundle.putString("mPreferredMode", "delivery");
            bundle.putBoolean("checkForSavedCart", true);
            bundle.putBoolean("isCaching", true);

            // The menu is only fetched to be cached, so the results are not used here
            new GetDeliveryMenuInfoAsync() {
                @Override
                protected void asyncError() { }

                @Override
                protected void asyncFinished(ZMenuInfo info, Order order) { }

                @Override
                protected void asyncStarted() { }
            }.startAsync(bundle);

            JumboManager.trackJumboEvent(JumboEvent.builder().setEventName("O2MenuPrefetch")
                    .setVariable1("" + data.getResId()).setVariable2(LocationKit.Companion.getPlace().getPlaceId()).build());
        }
    }

    public boolean shouldShowSearch() { return shouldShowSearch; }

    @Override
    public void trackRestaurantAdServed(Map<String, String> params) { ZTracker.serveAdTracking(params); }

    // ORDER is the field default and a bundle can switch it to PICK_UP, which changes the search
    // type, list assembly, paging step, hint texts and default cuisines.
    public enum OrderType {
        PICK_UP, ORDER
    }

    public String getSelectedSortValue() {return selectedSortValue;}

    // Keeps the sort both here and in selectedFilters, so the next request sends it.
    public void setSelectedSortValue(String selectedSortValue) {
        this.selectedSortValue = selectedSortValue;
        putSortInSelectedFilters();
    }

    private void putSortInSelectedFilters() {selectedFilters.put("sort", selectedSortValue);}

    // Hides the loyalty intro card now and persists should_show_intro as false, so
    // getCompleteSuggestionsList keeps leaving it out even after a later response rebuilds the
    // card.
    public void removeCard() {
        zLoyaltyIntroCardData = null;
        setLoyaltyCardVisibility(false);
    }

    private void setLoyaltyCardVisibility(boolean shouldShowCard) {
        AppPreferences.putBoolean("should_show_intro",shouldShowCard);
    }


    // prevSize in these calls is passed back unchanged from the request that caused them, 0 for a
    // first page.
    public interface HomeCallback {
        /**
         * Called in this class only with the response place's name and false.
         */
        void onLocationChanged(String address, Object addressId);

        void onSuggestionsDataFetched(int prevSize);

        void onSearchDataFetched(int prevSize);

        void onSuggestionsDataFetchFailed(int prevSize);

        void onSuggestionsDataFetchStarted(int prevSize);

        void onSearchDataFetchStarted(int prevSize);

        void onSearchDataFetchFailed(int prevSize);

        void onSearchCancelledManually();

        void onNoSuggestionsAvailable(String message);

        void onMealsFetched();

        void onPiggyValidationResponse(String message,boolean isLoyaltyActive);

        void onBrandRestaurantsFetched(@NonNull RestaurantHomeVHData homeData, ArrayList<RestaurantHomeVHData> shimmers);
    }

    public ArrayList<RestaurantHomeVHData> getSuggestedRestaurantList() {return suggestedRestaurantList;}

    public ArrayList<TypedItem> getSearchResultsList() { return searchResultsList; }

    public OrderType getOrderType() { return orderType; }

    // Both enum values are handled explicitly; the default branch gives the same text as ORDER.
    public String getSearchHintText() {
        String hint;
        switch (orderType) {
            case ORDER:
                hint = ResourceUtils.getString(R.string.tabbed_order_search_hint);
                break;
            case PICK_UP:
                hint = ResourceUtils.getString(R.string.tabbed_restaurant_search_hint);
                break;
            default:
                hint = ResourceUtils.getString(R.string.tabbed_order_search_hint);
                break;
        }

        return hint;
    }

    public String getTopOrderingText() {
        String text;
        switch (orderType) {
            case ORDER:
                text = ResourceUtils.getString(R.string.order_delivering_food_to);
                break;
            case PICK_UP:
                text = ResourceUtils.getString(R.string.order_showing_places);
                break;
            default:
                text = ResourceUtils.getString(R.string.order_delivering_food_to);
                break;
        }

        return text;
    }

    // Returns the unsent Call for the caller to enqueue or execute; the square image side
    // dimension is passed twice.
    public Call<BrandsApiResponse> getNewBrandsList(String query, Integer pageSize) {
        return service.getBrands(query, pageSize, ResourceUtils.getDimensionOffset(R.dimen.order_item_rest_square_image_side), ResourceUtils.getDimensionOffset(R.dimen.order_item_rest_square_image_side));
    }

    // Only delivery mode gets the default cuisines cached from the last response; pick-up mode
    // gets a new empty list on each call.
    public ArrayList<PopularCuisineData> getDefaultCuisineListForSearch() {
        return orderType == OrderType.ORDER ? defaultCuisineList : new ArrayList<PopularCuisineData>(1);
    }

    public String getDefaultCuisineImage() {
        return orderType == OrderType.ORDER ? defaultCuisineDefaultImage : "";
    }

    private String getTextForValue(String value) {
        return null;
    }


    public String getDefaultSortValue(){
        return "popular";
    }
}
