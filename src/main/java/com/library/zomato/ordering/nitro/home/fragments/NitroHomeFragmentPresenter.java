/*
 * Presents the restaurant home list and its search mode: the view forwards user actions here, the
 * presenter drives HomeDataManager, and the manager reports back through one HomeCallback that
 * updates the view and sends tracking events. initHomePresenter must run before anything that uses
 * homeDataManager, since it creates the manager, builds the callback, shows the loader, starts the
 * page-0 suggestions request and registers an upload listener. The firstTime and refreshSource
 * flags are shared across callbacks: the first finished page-0 result sends a home-viewed event
 * once, and a refresh keeps the full-screen loader hidden while reloading. onHomeViewDestroyed
 * drops the view, after which callbacks that check isHomeViewAttached return early.
 */
package com.library.zomato.ordering.nitro.home.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.api.UploadManager;
import com.library.zomato.ordering.api.UploadManagerCallback;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.home.HomeDataManager;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData;
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.analytics.AnalyticsHelper;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NitroHomeFragmentPresenter implements NitroHomeFragmentPresenterContract {
    /**
     * True only when the presenter is not opened from search; cleared by the fetched, failed and
     * empty result handlers, so the home-viewed event goes out at most once, on the first of those
     * results.
     */
    private boolean firstTime; //for HomeViewedEvent
    private boolean fromSearch;
    /**
     * Set by setRefreshSource before a reload; while set, a page-0 fetch skips the full-screen
     * loader and setList gets true for its second argument. Only onSuggestionsDataFetched clears
     * it, whether or not a view is attached.
     */
    private boolean refreshSource;

    @SuppressWarnings("FieldCanBeLocal")
    private final String currentSubtotal = "";

    @SuppressWarnings("FieldCanBeLocal")
    private final int currentItemCount = 0;

    NitroHomeViewInterface nitroHomeView;
    UploadManagerCallback uploadManagerCallback;
    HomeDataManager.HomeCallback homeCallback;
    HomeDataManager homeDataManager;
    String mSearchQuery;
    /**
     * Tap debounce: onRestaurantClickedPresenter clears it and a handler restores it 500 ms later,
     * so a second tap within that window is ignored.
     */
    private boolean canClick = true;

    private OrderSDK orderSDK;

    /**
     * Only stores the view; nothing is fetched until initHomePresenter runs. A presenter opened
     * for search starts with firstTime false, so it never sends the home-viewed event.
     */
    public NitroHomeFragmentPresenter(NitroHomeViewInterface nitroView, boolean forSearch) {
        nitroHomeView = nitroView;
        fromSearch = forSearch;
        firstTime = fromSearch ? false : true;
    }

    @Override
    public void onHomeViewDestroyed() {
        // Dropping the view makes isHomeViewAttached false so late manager results stop touching
        // it, and removing the upload listener stops finished uploads from triggering reloads.
        nitroHomeView = null;
        UploadManager.removeCallback(uploadManagerCallback);
    }

    @Override
    public void initHomePresenter(Bundle args) {
        // Order matters: homeCallback must exist before the manager is built with it, and the
        // manager must exist before fireInitialSearchSuggestionCall uses it for the page-0
        // request.
        orderSDK = OrderSDK.getInstance();
        initHomeCallback();
        this.homeDataManager = new HomeDataManager(args, homeCallback);
        nitroHomeView.showLoader(true);
        fireInitialSearchSuggestionCall();
        initUploadManagerCallBack();
    }

    /**
     * Listens to finished uploads app-wide; when shouldRefreshHome accepts one, the list reloads
     * from page 0 flagged as a refresh, so the full-screen loader stays hidden.
     */
    private void initUploadManagerCallBack() {
        uploadManagerCallback = new UploadManagerCallback() {
            @Override
            public void uploadStarted(int tag, int type, String message, Object oTag) {
            }

            @Override
            public void uploadFinished(int tag, int type, int responseType, Object response, int status, boolean isSuccessful, String message) {
                if (shouldRefreshHome(tag, response)) {
                    setRefreshSource();
                    fireInitialSearchSuggestionCall();
                }
            }
        };
        UploadManager.addCallback(uploadManagerCallback);
    }

    /**
     * On the bookmarks page any finished upload triggers a reload; elsewhere only tag 2100 with a
     * MakeOnlineOrderResponse whose code is 0 or 1 does. For example, tag 2100 with code 1 returns
     * true, while the same tag with code 2, or any other tag, returns false.
     */
    private boolean shouldRefreshHome(int tag, Object response) {
        if (homeDataManager.isBookmarksPage()) {
            return true;
        } else if (tag == 2100
                && response instanceof MakeOnlineOrderResponse) {
            MakeOnlineOrderResponse obj = (MakeOnlineOrderResponse) response;
            //makeOrder success
            if (obj.getCode() == 0 || obj.getCode() == 1) {
                return true;
            }
        }
        return false;
    }

    private void initHomeCallback() {
        // Every result from the manager arrives here; handlers that use the view first check that
        // it is still attached.
        homeCallback = new HomeDataManager.HomeCallback() {
            @Override
            public void onSuggestionsDataFetchStarted(int page) {
                if (!isHomeViewAttached())
                    return;

                // Page 0 is a fresh load and uses the full-screen loader unless this is a refresh;
                // later pages show the footer loader under the rows already shown.
                if (page == 0) {
                    if (!refreshSource)
                        nitroHomeView.showLoader(true);
                } else {
                    nitroHomeView.showFooterLoader(true);
                }
            }

            @Override
            public void onSuggestionsDataFetched(int page) {
                // With no view the flags are still reset, so a later load neither sends the
                // home-viewed event nor counts as a refresh.
                if (!isHomeViewAttached()) {
                    firstTime = false;
                    refreshSource = false;
                    return;
                }

                trackHomePageLoaded(homeDataManager.getNewRestaurantsAdded());
                nitroHomeView.showNoRestaurantsView(false, null);

                // Page 0 replaces the whole list and the favourite filters from the manager; the
                // second setList argument is true for a refresh or when the manager has meals
                // data. Later pages only append the newly added restaurants.
                if (page == 0) {
                    nitroHomeView.setFavouriteFilters(homeDataManager.getFavouriteFilters());
                    ArrayList<TypedItem> list = homeDataManager.getCompleteSuggestionsList();
                    nitroHomeView.setList(list, refreshSource || homeDataManager.hasMeals());
                    nitroHomeView.showLoader(false);
                    if (!homeDataManager.shouldShowSearch()) {
                        nitroHomeView.hideSearch();
                    }
                } else {
                    nitroHomeView.showFooterLoader(true);
                    nitroHomeView.appendToList(homeDataManager.getNewRestaurantsList());
                }
                if (firstTime) {
                    TrackerHelper.trackHomePageViewed(homeDataManager.getNewRestaurantsAdded(), getOrderType() == HomeDataManager.OrderType.ORDER);
                }

                firstTime = false;
                refreshSource = false;
            }

            @Override
            public void onPiggyValidationResponse(String link, boolean shouldProceed) {
                // The deeplink and broadcast go out only when validation passed and a view exists;
                // either way page 0 is redrawn from the manager's current data through
                // onSuggestionsDataFetched, which also sends the page-loaded tracking.
                if (shouldProceed && isHomeViewAttached()) {
                    nitroHomeView.fireDeeplink(link, null);
                    nitroHomeView.sendPiggyValidatedBroadcast();
                }
                onSuggestionsDataFetched(0);
            }

            @Override
            public void onSuggestionsDataFetchFailed(int page) {
                if (!isHomeViewAttached()) {
                    firstTime = false;
                    return;
                }

                // getStatusCount gives -2 or -1 in place of a restaurant count, so tracking can
                // tell a failed load from a real count of zero or more.
                trackHomePageLoaded(getStatusCount());

                nitroHomeView.showLoader(false);
                // A failed first page replaces the screen with the no-content view; a failed later
                // page keeps the loaded rows and adds a try-again row.
                if (page < 1) {
                    nitroHomeView.showNoContentView(true);
                } else {
                    nitroHomeView.addTryAgainView();
                }

                if (firstTime) {
                    TrackerHelper.trackHomePageViewed(getStatusCount(), getOrderType() == HomeDataManager.OrderType.ORDER);
                }

                firstTime = false;
            }

            @Override
            public void onNoSuggestionsAvailable(String link) {
                if (!isHomeViewAttached()) {
                    firstTime = false;
                    return;
                }

                nitroHomeView.setFavouriteFilters(homeDataManager.getFavouriteFilters());
                // The list is set from the manager's no-suggestions items, the empty-state view
                // with the link shows everywhere except the bookmarks page, and tracking records a
                // count of 0.
                nitroHomeView.setList(homeDataManager.getNoSuggestionsList(), refreshSource);
                nitroHomeView.showNoRestaurantsView(!homeDataManager.isBookmarksPage(), link);
                nitroHomeView.showLoader(false);
                trackHomePageLoaded(0);

                if (firstTime) {
                    TrackerHelper.trackHomePageViewed(0, getOrderType() == HomeDataManager.OrderType.ORDER);
                }

                firstTime = false;
            }

            @Override
            public void onSearchDataFetchStarted(int page) {
                if (!isHomeViewAttached())
                    return;

                if (page == 0) {
                    nitroHomeView.showSearchLoader(true);
                } else {
                    nitroHomeView.showFooterLoader(true);
                }
            }

            @Override
            public void onSearchDataFetched(int page) {
                if (!isHomeViewAttached()) {
                    firstTime = false;
                    return;
                }

                nitroHomeView.showNoRestaurantsView(false, null);

                // Search page 0 replaces the list and tracks how many results were shown; later
                // pages append the manager's search results.
                if (page == 0) {
                    ArrayList<TypedItem> list = homeDataManager.getSearchResults();
                    nitroHomeView.setList(list, false);
                    trackSearchResultsShown(list.size());
                } else {
                    nitroHomeView.showFooterLoader(true);
                    nitroHomeView.appendToList(homeDataManager.getSearchResults());
                }
                nitroHomeView.showSearchLoader(false);
                nitroHomeView.setSearchOverlay(false, true, false, false);
                firstTime = false;
            }

            @Override
            public void onSearchDataFetchFailed(int page) {
                if (!isHomeViewAttached())
                    return;

                if (page == 0) {
                    nitroHomeView.showSearchLoader(false);
                    // A failed first search page shows the overlay with its fourth flag set and
                    // tracks the -1 or -2 status instead of a count; refreshSource is left as it
                    // was.
                    nitroHomeView.setSearchOverlay(true, true, false, true);
                    trackSearchResultsShown(getStatusCount());
                } else {
                    nitroHomeView.showFooterLoader(true);
                }
                firstTime = false;
            }

            @Override
            public void onLocationChanged(String locationText, Object shouldBack) {
                if (!isHomeViewAttached())
                    return;

                setTextOnLocationHeader(locationText);
                nitroHomeView.showNoLocationScreen(false);

                // A null shouldBack counts as true: the search text is cleared, the list reloads
                // from page 0 and the selected filters are emptied. Only an explicit false keeps
                // the current list and filters.
                if (shouldBack == null || (boolean) shouldBack) {
                    nitroHomeView.clearSearchText();
                    fireInitialSearchSuggestionCall();
                    homeDataManager.getSelectedFilters().clear();
                }
            }

            @Override
            public void onMealsFetched() {

            }

            @Override
            public void onSearchCancelledManually() {

            }

            @Override
            public void onBrandRestaurantsFetched(RestaurantHomeVHData brand, ArrayList<RestaurantHomeVHData> list) {
                if (!isHomeViewAttached())
                    return;

                nitroHomeView.openBottomSheet(brand, list);
            }
        };
    }

    void setTextOnLocationHeader(String locationText) {
        nitroHomeView.setLocationOnHeader(locationText);
    }

    /**
     * resCount is a restaurant count, 0 for the empty case, or the negative status from
     * getStatusCount. Each call sends the loaded event, a fixed analytics event and the
     * O2HomeViewed event.
     */
    void trackHomePageLoaded(int resCount) {
        TrackerHelper.trackHomePageLoaded(resCount);
        AnalyticsHelper.sendEvent(RequestConfig.builder()
                .setEventName("fb_mobile_tutorial_completion")
                .setPrimaryTracking(true)
                .setSecondaryTracking(false)
                .build());
        logCleverTapO2HomeViewedEvent();
    }

    /**
     * Reads the current place; the ID is added when non-null and the name only when non-empty, so
     * with no place the event goes out with no attributes.
     */
    private void logCleverTapO2HomeViewedEvent() {
        HashMap<String, Object> params = new HashMap<>();

        String placeId = LocationKit.Companion.getPlace() != null ? LocationKit.Companion.getPlace().getPlaceId() : null;
        String placeName = LocationKit.Companion.getPlace() != null ? LocationKit.Companion.getPlace().getPlaceName() : null;

        if (placeId != null) {
            params.put("DeliverySubzoneID", placeId);
        }

        if (!TextUtils.isEmpty(placeName)) {
            params.put("DeliverySubzone", placeName);
        }

        AnalyticsHelper.sendEvent(RequestConfig.builder()
                .setEventName("O2HomeViewed")
                .setAttributes(params)
                .setPrimaryTracking(true)
                .setSecondaryTracking(true)
                .build());
    }

    /**
     * Returns -2 when the network is available and -1 when it is not; both stay apart from any
     * real count, which is zero or more.
     */
    int getStatusCount() {
        if (orderSDK.isNetworkAvailable())
            return -2;
        else
            return -1;
    }

    void trackSearchResultsShown(int resCount) {
        TrackerHelper.trackResultsShown(resCount, homeDataManager.getSearchQuery());
    }

    /**
     * Reports the request behind the visible mode: search suggestions while the view is in search
     * mode, restaurant suggestions otherwise. Needs an attached view, since it asks the view for
     * its mode.
     */
    boolean isApiRunning() {
        return nitroHomeView.isInSearchMode() ? homeDataManager.isSearchSuggestionsApiRunning() : homeDataManager.isRestaurantSuggestionsApiRunning();
    }

    private void postUpdateOnMainThread(Runnable runnable, int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }

    private void startLocationCheck() {

    }

    @Override
    public boolean isHomeViewAttached() {
        return nitroHomeView != null;
    }

    @Override
    public void fireInitialSearchSuggestionCall() {
        // Always asks for page 0, so each caller restarts the suggestions list from the top and
        // the page-0 handlers replace the list.
        homeDataManager.getRestaurantSuggestions(0);
    }

    @Override
    public void loadMore(int pageToLoad) {
        // A page is requested only when the current mode has more data and no request of that kind
        // is running, so repeated scroll events near the end do not stack requests.
        if (isHomeViewAttached()) {
            if (nitroHomeView.isInSearchMode()) {
                if (homeDataManager.isHasMoreForSearch() && !homeDataManager.isSearchSuggestionsApiRunning()) {
                    homeDataManager.loadMoreSearchQuerySuggestions(pageToLoad);
                }
            } else {
                if (homeDataManager.isHasMoreForSuggestion() && !homeDataManager.isRestaurantSuggestionsApiRunning()) {
                    homeDataManager.getRestaurantSuggestions(pageToLoad);
                }
                // When suggestions have no more pages, the footer loader is turned off with a full
                // notify, even if a request was just started above.
                if (!homeDataManager.isHasMoreForSuggestion())
                    nitroHomeView.showFooterLoaderWithFullNotify(false);
            }
        }
    }

    @Override
    public void onAddressChangeClicked() {
        if (isHomeViewAttached()) {
            openLocationSelection();
            // A saved address with a positive ID is tracked ahead of a place; with neither, the
            // selection screen opens and nothing is tracked.
            if (LocationKit.Companion.getAddressId() > 0) {
                TrackerHelper.trackHomeLocationButtonClicked("SelectedAddress", String.valueOf(LocationKit.Companion.getAddressId()));
            } else if (LocationKit.Companion.getPlace() != null) {
                String selectedLocationId = LocationKit.Companion.getPlace().getPlaceId();
                TrackerHelper.trackHomeLocationButtonClicked("SelectedLocation", selectedLocationId);
            }
        }
    }

    private void openLocationSelection() {
        nitroHomeView.openLocationSelection();
    }

    @Override
    public void onTextChanged(String newText, boolean hasFocus) {
        if (!isHomeViewAttached())
            return;

        // Trimmed text picks the overlay state: empty text cancels the search call and sets the
        // overlay's third flag; two or more characters with focus just show the overlay; anything
        // else, such as longer text without focus, restores the view to the last committed query
        // in mSearchQuery.
        newText = newText.trim();
        if (TextUtils.isEmpty(newText)) { // if query null or empty while in search
            homeDataManager.cancelSearchCall();
            nitroHomeView.showSearchLoader(false);
            nitroHomeView.setSearchOverlay(true, true, true, false);
        } else if (newText.length() == 1) { // a single character cancels any running search call
            homeDataManager.cancelSearchCall();
            nitroHomeView.showSearchLoader(false);
            nitroHomeView.setSearchOverlay(true, true, false, false);
        } else if (newText.length() > 1 && hasFocus) {
            nitroHomeView.setSearchOverlay(true, true, false, false);
        } else {
            nitroHomeView.setSearchView(mSearchQuery);
        }
    }

    @Override
    public void afterTextChanged(String newText) {
        if (!isHomeViewAttached()) {
            return;
        }

        // Commits the trimmed text as mSearchQuery, the value onTextChanged later restores when
        // the field has lost focus.
        mSearchQuery = newText.trim();
        nitroHomeView.setSearchOverlay(false, true, false, false);
        nitroHomeView.setSearchView(mSearchQuery);
    }

    @Override
    public void showRestaurantSuggestions() {
        if (!isHomeViewAttached()) {
            return;
        }

        homeDataManager.cancelSearchCall();//if suggestion search was running
        homeDataManager.setSearchQuery(null);
        nitroHomeView.showSearchLoader(false);

        // Leaving search replays the stored result of the first suggestions load through the same
        // callback, so the list, empty view or error view returns without a new request: 0 replays
        // success, 1 failure, 2 the empty case with the manager's message, and any other value
        // leaves the list as it is.
        switch (homeDataManager.getFirstCallStatus()) {
            case 0:
                homeCallback.onSuggestionsDataFetched(0);
                break;

            case 1:
                homeCallback.onSuggestionsDataFetchFailed(0);
                break;

            case 2:
                homeCallback.onNoSuggestionsAvailable(homeDataManager.getErrorMessage());
                break;
            default:
                break;
        }

        nitroHomeView.setSearchOverlay(false, false, false, false);
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("O2HomeSearchCancel")
                .build());
    }

    @Override
    public void onSortTapped() {
        //no sort now
    }

    @Override
    public void onFilterTapped() {
        if (isHomeViewAttached()) {
            nitroHomeView.openFilterDialogFragment(homeDataManager.getFilterData());
            TrackerHelper.trackHomeFilterClicked(LocationKit.Companion.getPlace() != null ? LocationKit.Companion.getPlace().getPlaceId() : "", getOrderType() == HomeDataManager.OrderType.PICK_UP, fromSearch);
        }
    }

    @Override
    public void onRestaurantClickedPresenter(int adapterPosition, int relativePosition, String type, int listPosition, int viewType, ArrayList<RestaurantHomeVHData> resIds, RestaurantHomeVHData brandElement, TrackingData trackingData, String locationName, ImageProperties imageSizes, boolean isGenericVeg) {
        // Taps arriving within 500 ms of the last accepted tap are dropped.
        if (!canClick)
            return;

        // The bundle carries the current filters string and search query, so the opened menu sees
        // the state at tap time.
        Bundle bundle = ZUtil.setBundleOnRestClick(adapterPosition, relativePosition, type, listPosition,
                viewType, homeDataManager.getSelectedFiltersString(), homeDataManager.getSearchQuery(), isGenericVeg);

        if (isHomeViewAttached()) {
            // An empty or null resIds means a single restaurant, which logs the result click and
            // opens its menu; otherwise the brand's restaurants open in the bottom sheet.
            if (ListUtils.isNullOrEmpty(resIds)) {
                ZUtil.logCleverTapO2SearchResultClicked(trackingData, adapterPosition, locationName);
                nitroHomeView.openRestaurantMenu(bundle, relativePosition, listPosition, imageSizes);
            } else {
                nitroHomeView.openBottomSheet(brandElement, resIds);
            }
        }

        // The flag is cleared even with no view attached; the no-argument Handler binds to the
        // calling thread's looper, so this must run on a thread that has one.
        canClick = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canClick = true;
            }
        }, 500);
    }

    //Nitro Location Handler
    @Override
    public void onManualLocationSelectionClicked() {
        if (isHomeViewAttached())
            openLocationSelection();
    }

    @Override
    public void onAutoDetectLocationClicked() {
        if (isHomeViewAttached()) {
            startLocationCheck();
        }
    }

    @Override
    public void scrollToTop() {
        if (isHomeViewAttached()) {
            nitroHomeView.scrollToTop();
        }
    }

    @Override
    public void removeBanner(String layoutId) {
        homeDataManager.removeBanner(layoutId);
    }

    @Override
    public void setNewValuesFromBundle(Bundle args) {
        // Clears the overlay, search text, empty and no-content views and both lists before the
        // page-0 reload, so nothing from the old arguments shows over the new list; the header
        // shows a detecting-location text while the location comes from the intent.
        if (isHomeViewAttached()) {
            homeDataManager.setNewValuesFromBundle(args);
            nitroHomeView.setSearchOverlay(false, false, false, false);
            nitroHomeView.clearSearchText();
            nitroHomeView.showNoRestaurantsView(false, null);
            nitroHomeView.showNoContentView(false);
            nitroHomeView.clearLists();
            if (homeDataManager.isLocationFetchedFromIntent()) {
                nitroHomeView.setLocationOnHeader(ResourceUtils.getString(R.string.detecting_location));
            }
            fireInitialSearchSuggestionCall();
        }
    }

    @Override
    public void prefetchMenu(List<TypedItem> list) {
        // Only RestaurantHomeVHData items whose getPreAddress() is not 1 are passed on; other item
        // types are skipped. For example, three restaurants with values 0, 1, 0 plus one other
        // item give a list of two.
        if (list == null) {
            return;
        }
        ArrayList<RestaurantHomeVHData> temp = new ArrayList<>(1);
        RestaurantHomeVHData obj;
        for (TypedItem temp1 : list) {
            if (temp1 instanceof RestaurantHomeVHData) {
                obj = (RestaurantHomeVHData) temp1;
                if (obj.getPreAddress() != 1) {
                    temp.add(obj);
                }
            }
        }
        homeDataManager.prefetchMenuData(temp);
    }

    @Override
    public void setRefreshSource() {
        // Only sets the flag; the caller must start the reload, and the flag stays set until the
        // next onSuggestionsDataFetched.
        refreshSource = true;
    }

    @Override
    public void clearFilters() {
        // After the filters are reset, the sort key is set to popular and the list reloads from
        // page 0; this needs getSelectedFilters to return a map after setSelectedFilters(null).
        homeDataManager.setSelectedFilters(null);
        homeDataManager.getSelectedFilters().put("sort", "popular");
        fireInitialSearchSuggestionCall();
    }

    @Override
    public void onBannerWithDeeplinkClicked(String deeplink) {
        if (!isHomeViewAttached())
            return;

        nitroHomeView.fireDeeplink(deeplink, null);
    }

    @Override
    public void onJokerMenuClicked(int position, int itemCount) {
        ZTracker.trackJumboEnameO2JokerResClick(position, itemCount);
        // The view is used without an attach check, so this expects it to be present.
        nitroHomeView.onJokerMenuClicked(position);
    }

    @Override
    public void removeSearchLoader() {
        nitroHomeView.showSearchLoader(false);
    }

    @Override
    public void startSearchLoader() {
        nitroHomeView.showSearchLoader(true);
    }

    @Override
    public Boolean onMosaicTileClicked(String deeplink, String backupDeeplink) {
        // An empty deeplink returns false without touching the view, telling the caller nothing
        // was opened; otherwise the view gets both links and true is returned.
        if (TextUtils.isEmpty(deeplink))
            return false;

        nitroHomeView.fireDeeplink(deeplink, backupDeeplink);
        return true;
    }

    @Override
    public void onRailsItemClicked(RailNewData railNewData) {
        nitroHomeView.onRailsItemClicked(railNewData);
        // Tracking marks the click as pick-up when the manager's order type is PICK_UP.
        TrackerHelper.trackPreviouslyOrderClicked(homeDataManager.getOrderType() == HomeDataManager.OrderType.PICK_UP, railNewData);
    }

    @Override
    public void validateInvite(String inviteCode) {
        // The result arrives later through onPiggyValidationResponse, which redraws page 0.
        homeDataManager.validatePiggyInvite(inviteCode);
    }

    @Override
    public void removeCard() {
        // The card is removed in the manager, then page 0 is redrawn from its data through the
        // success handler, which also sends the loaded tracking; no new request is made.
        homeDataManager.removeCard();
        homeCallback.onSuggestionsDataFetched(0);
    }

    @Override
    public void onFilterApplied(FilterData filterData) {
        // New filters take effect only through the page-0 reload that follows.
        homeDataManager.setSelectedFilters(filterData);
        fireInitialSearchSuggestionCall();
    }

    @Override
    public String getSearchHintText() {
        return homeDataManager.getSearchHintText();
    }

    @Override
    public String getTopOrderingText() {
        return homeDataManager.getTopOrderingText();
    }

    @Override
    public void onBrandClickedPresenter(String brandId, Integer pos) {
        nitroHomeView.openBottomSheet(homeDataManager.getNewBrandsList(brandId, pos));
    }

    @Override
    public HomeDataManager.OrderType getOrderType() {
        return homeDataManager.getOrderType();
    }

    @Override
    public ArrayList<PopularCuisineData> getDefaultCuisineList() {
        return homeDataManager.getDefaultCuisineListForSearch();
    }

    @Override
    public String getDefaultCuisineImage() {
        return homeDataManager.getDefaultCuisineImage();
    }

    @Override
    public void trackResClick(int position, RestaurantHomeVHData resData) {
        // With no filter data the tracked filter string is empty.
        TrackerHelper.trackRestaurantClick(position, resData, fromSearch, (homeDataManager.getFilterData() != null ? homeDataManager.getFilterData().getSelectedFiltersStringForTracking() : ""));
    }

    @Override
    public String getPostBackParams() {
        return homeDataManager.getPostbackParams();
    }

}
