/*
 * Acts as the home screen's presenter between the activity view and two sub-presenters that are
 * set after construction: one for the home feed fragment and one for order status. Most contract
 * calls are forwarded unchanged to the sub-presenter that owns them. The view is called only while
 * isAttached is true, which the constructor sets and onDestroy clears. Bundle extras that arrive
 * before the feed presenter is set are stored and replayed the next time initHomePresenter runs.
 * Restaurant clicks that carry switched restaurants open a bottom sheet instead of reaching the
 * feed presenter, and tabAvailable records cart-tab presence in a static flag.
 */
package com.library.zomato.ordering.nitro.home;

import android.content.Intent;
import android.os.Bundle;

import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.home.fragments.NitroHomeFragmentPresenterContract;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData;
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.library.zomato.ordering.order.orderstatus.OrderStatusPresenterContract;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.contract.Presenter;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityPresenter implements NitroHomeFragmentPresenterContract, OrderStatusPresenterContract, Presenter {
    /**
     * This must be set before any forwarding method that calls it without a null check; only
     * setNewValuesFromBundle and clearFilters check it for null.
     */
    private NitroHomeFragmentPresenterContract nitroHomeFragmentPresenter;
    private OrderStatusPresenterContract orderStatusPresenter;
    private HomeActivityViewInterface homeView;
    /**
     * True from construction until onDestroy; every call that reaches homeView checks it first.
     */
    private boolean isAttached = false;
    /**
     * Set when extras arrive while the feed presenter is still null; initHomePresenter clears it
     * once those extras have been replayed.
     */
    private boolean presenterWasNull = false;

    /**
     * This is static, so it is shared by every instance and readable through isTabPresent without
     * holding a presenter.
     */
    private static boolean tabPresent;

    private Bundle extras;

    public HomeActivityPresenter(HomeActivityViewInterface homeView) {
        this.homeView = homeView;
        isAttached = true;
    }

    public static boolean isTabPresent() {
        return tabPresent;
    }

    public void setNitroHomeFragmentPresenter(NitroHomeFragmentPresenterContract nitroHomeFragmentPresenter) {
        this.nitroHomeFragmentPresenter = nitroHomeFragmentPresenter;
    }

    public void setOrderStatusPresenter(OrderStatusPresenterContract orderStatusPresenter) {
        this.orderStatusPresenter = orderStatusPresenter;
    }

    @Override
    public void onDestroy() {
        isAttached = false;
    }

    @Override
    public void start(Bundle bundle) {
        // The bundle is ignored; starting only asks the view to fire its logging.
        homeView.fireThirdPartyLoggingAsync();
    }

    public void onResume() {

    }

    @Override
    public boolean isAttached() {
        return isAttached;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After onDestroy, activity results are dropped and not passed to the fragments.
        if (isAttached()) {
            homeView.sendOnActivityResultToFragments(requestCode, resultCode, data);
        }
    }

    public void onPageChanged(int position) {
        if (isAttached()) {
            homeView.selectPage(position);
        }
    }

    @Override
    public void onHomeViewDestroyed() {
        nitroHomeFragmentPresenter.onHomeViewDestroyed();
    }

    @Override
    public void initHomePresenter(Bundle extras) {
        // Init runs before the replay, so stored extras are applied to a presenter that has
        // already been set up. If extras were null when stored, the flag stays set and nothing is
        // replayed.
        nitroHomeFragmentPresenter.initHomePresenter(extras);
        if (presenterWasNull && this.extras != null) {
            nitroHomeFragmentPresenter.setNewValuesFromBundle(this.extras);
            presenterWasNull = false;
        }
    }

    @Override
    public boolean isHomeViewAttached() {
        return nitroHomeFragmentPresenter.isHomeViewAttached();
    }

    @Override
    public void fireInitialSearchSuggestionCall() {
        nitroHomeFragmentPresenter.fireInitialSearchSuggestionCall();
    }

    @Override
    public void loadMore(int newOffset) {
        nitroHomeFragmentPresenter.loadMore(newOffset);
    }

    @Override
    public void onAddressChangeClicked() {
        nitroHomeFragmentPresenter.onAddressChangeClicked();
    }

    @Override
    public void onTextChanged(String query, boolean isDelete) {
        nitroHomeFragmentPresenter.onTextChanged(query, isDelete);
    }

    @Override
    public void afterTextChanged(String query) {
        nitroHomeFragmentPresenter.afterTextChanged(query);
    }

    @Override
    public void showRestaurantSuggestions() {
        nitroHomeFragmentPresenter.showRestaurantSuggestions();
    }

    @Override
    public void onSortTapped() {
        nitroHomeFragmentPresenter.onSortTapped();
    }

    @Override
    public void onFilterTapped() {
        nitroHomeFragmentPresenter.onFilterTapped();
        // With no place known, an empty location name is tracked; the pick-up flag is true only
        // for the PICK_UP order type.
        String locationName = LocationKit.Companion.getPlace() != null ? LocationKit.Companion.getPlace().getPlaceName() : "";
        TrackerHelper.trackHomeFilterClicked(locationName, nitroHomeFragmentPresenter.getOrderType() == HomeDataManager.OrderType.PICK_UP, true);
    }

    /**
     * No tracking is done at this level.
     */
    @Override
    public void trackResClick(int position, RestaurantHomeVHData data) {
    }

    @Override
    public void onRestaurantClickedPresenter(int resPosition, int resId, String key, int state, int vendor,
                                             ArrayList<RestaurantHomeVHData> switchedRests,
                                             RestaurantHomeVHData data,
                                             TrackingData trackingData,
                                             String clickMode,
                                             ImageProperties imageProperties, boolean pickUp) {
        // A null or empty switched list sends the click to the feed presenter. A non-empty list
        // opens the bottom sheet with those restaurants and the clicked data as its header
        // instead. If the presenter is detached, that click is dropped.
        if (ListUtils.isNullOrEmpty(switchedRests)) {
            nitroHomeFragmentPresenter.onRestaurantClickedPresenter(resPosition, resId, key, state, vendor, switchedRests, data,
                    trackingData, clickMode, imageProperties, pickUp);
        } else if (isAttached()) {
            homeView.showBottomSheet(switchedRests, data);
        }
    }

    @Override
    public void onManualLocationSelectionClicked() {
        nitroHomeFragmentPresenter.onManualLocationSelectionClicked();
    }

    @Override
    public void onAutoDetectLocationClicked() {
        nitroHomeFragmentPresenter.onAutoDetectLocationClicked();
    }

    @Override
    public void scrollToTop() {
        nitroHomeFragmentPresenter.scrollToTop();
    }

    @Override
    public void removeBanner(String title) {
        nitroHomeFragmentPresenter.removeBanner(title);
    }

    @Override
    public void setNewValuesFromBundle(Bundle extras) {
        // Extras are always kept, even when forwarded, so that initHomePresenter can replay them
        // if the feed presenter was missing.
        this.extras = extras;
        if (nitroHomeFragmentPresenter != null)
            nitroHomeFragmentPresenter.setNewValuesFromBundle(this.extras);
        else {
            presenterWasNull = true;
        }
    }

    @Override
    public void prefetchMenu(List<TypedItem> newData) {
        nitroHomeFragmentPresenter.prefetchMenu(newData);
    }

    @Override
    public void setRefreshSource() {
        nitroHomeFragmentPresenter.setRefreshSource();
    }

    @Override
    public void clearFilters() {
        if (nitroHomeFragmentPresenter != null)
            nitroHomeFragmentPresenter.clearFilters();
    }

    @Override
    public void onBannerWithDeeplinkClicked(String deeplink) {
        nitroHomeFragmentPresenter.onBannerWithDeeplinkClicked(deeplink);
    }

    @Override
    public void onJokerMenuClicked(int menuPosition, int cardPosition) {
        nitroHomeFragmentPresenter.onJokerMenuClicked(menuPosition, cardPosition);
    }

    @Override
    public void removeSearchLoader() {
        nitroHomeFragmentPresenter.removeSearchLoader();
    }

    @Override
    public void startSearchLoader() {
        nitroHomeFragmentPresenter.startSearchLoader();
    }

    @Override
    public Boolean onMosaicTileClicked(String type, String deeplink) {
        return nitroHomeFragmentPresenter.onMosaicTileClicked(type, deeplink);
    }

    @Override
    public void onRailsItemClicked(RailNewData data) {
        nitroHomeFragmentPresenter.onRailsItemClicked(data);
    }

    @Override
    public void validateInvite(String code) {
        nitroHomeFragmentPresenter.validateInvite(code);
    }


    @Override
    public void removeCard() {
        nitroHomeFragmentPresenter.removeCard();
    }

    @Override
    public void onFilterApplied(FilterData filterData) {
        nitroHomeFragmentPresenter.onFilterApplied(filterData);
    }

    @Override
    public void onBrandClickedPresenter(String brandName, Integer resId) {
        nitroHomeFragmentPresenter.onBrandClickedPresenter(brandName, resId);
    }

    @Override
    public ArrayList<PopularCuisineData> getDefaultCuisineList() {
        return nitroHomeFragmentPresenter.getDefaultCuisineList();
    }

    @Override
    public String getDefaultCuisineImage() {
        return nitroHomeFragmentPresenter.getDefaultCuisineImage();
    }

    @Override
    public String getPostBackParams() {
        return nitroHomeFragmentPresenter.getPostBackParams();
    }

    @Override
    public HomeDataManager.OrderType getOrderType() {
        return nitroHomeFragmentPresenter.getOrderType();
    }

    @Override
    public String getTopOrderingText() {
        // No top ordering text is supplied by this presenter.
        return null;
    }


    /*
     *    Order Status PRESENTER
     */

    @Override
    public void fetchTabs() {
        // Order-status calls need orderStatusPresenter to be set first; none of them check it for
        // null.
        orderStatusPresenter.fetchTabs();
    }

    @Override
    public void fetchSavedCart() {
        orderStatusPresenter.fetchSavedCart();
    }

    @Override
    public void fetchActiveOrders() {
        orderStatusPresenter.fetchActiveOrders();
    }

    @Override
    public void discardCart() {
        orderStatusPresenter.discardCart();
    }

    @Override
    public Bundle getCheckoutBundle(int resId) {
        return orderStatusPresenter.getCheckoutBundle(resId);

    }

    @Override
    public String getSearchHintText() {
        // No search hint is supplied by this presenter.
        return null;
    }

    @Override
    public boolean isActiveOrdersCallRunning() {
        return orderStatusPresenter.isActiveOrdersCallRunning();
    }


    @Override
    public void tabAvailable(boolean isAvailable) {
        // The cart icon is refreshed on every call while attached, even when availability has not
        // changed.
        if (tabPresent != isAvailable) {
            tabPresent = isAvailable;
        }
        if (isAttached()) {
            homeView.updateCartIcon();
        }
    }
}
