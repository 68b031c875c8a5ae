/*
 * The presenter for the search screen, which mostly forwards the home-fragment contract to a
 * delegate installed later through setNitroHomeFragmentPresenter. Its own work is starting the
 * screen, tracking whether the view is attached, and intercepting restaurant clicks. Chain results
 * with outlets open a bottom sheet on the search view, and every other click reaches the delegate.
 * start needs only the view given to the constructor, but the delegate must be set before any
 * forwarded method is called.
 */
package com.library.zomato.ordering.nitro.home.search;

import android.content.Intent;
import android.os.Bundle;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.home.HomeDataManager;
import com.library.zomato.ordering.nitro.home.fragments.NitroHomeFragmentPresenterContract;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData;
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.contract.Presenter;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.List;

public class NitroSearchPresenter implements NitroHomeFragmentPresenterContract, Presenter {
    /**
     * The activity-side view, fixed at construction. start and the chain-click path call back into
     * it.
     */
    private NitroSearchViewInterface searchView;
    /**
     * True from construction until onDestroy. Only the chain-sheet branch checks it, so clicks
     * after destruction do not open a sheet.
     */
    private boolean isAttached;
    /**
     * The delegate that receives most contract calls. It is null until
     * setNitroHomeFragmentPresenter runs, which the activity does in getHomePresenter, and a later
     * call replaces it.
     */
    private NitroHomeFragmentPresenterContract nitroHomeFragmentPresenter;
    private List<OrderItem> orderItemList;

    public NitroSearchPresenter(NitroSearchViewInterface searchView) {
        this.searchView = searchView;
        isAttached = true;
        orderItemList = new ArrayList<>();
    }

    public void setNitroHomeFragmentPresenter(NitroHomeFragmentPresenterContract nitroHomeFragmentPresenter) {
        this.nitroHomeFragmentPresenter = nitroHomeFragmentPresenter;
    }

    @Override
    public void onDestroy() {
        isAttached = false;
    }

    @Override
    public void setNewValuesFromBundle(Bundle bundle) {

    }

    @Override
    public void start(Bundle bundle) {
        // A null bundle is replaced by an empty one so the flag can still be set. A bundle that is
        // passed in is changed in place, so the activity's stored bundle also carries the flag.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Always set to true before the fragment is created from this bundle.
        bundle.putBoolean("show_back_icon", true);
        searchView.addSearchFragment(bundle);
    }

    @Override
    public void onHomeViewDestroyed() {
        // This method and the similar one-line methods below hand their arguments and results to
        // the delegate unchanged.
        nitroHomeFragmentPresenter.onHomeViewDestroyed();
    }

    @Override
    public void initHomePresenter(Bundle bundle) {
        nitroHomeFragmentPresenter.initHomePresenter(bundle);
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
    public void loadMore(int currentPageCount) {
        nitroHomeFragmentPresenter.loadMore(currentPageCount);
    }

    @Override
    public void onAddressChangeClicked() {
        nitroHomeFragmentPresenter.onAddressChangeClicked();
    }

    @Override
    public void onTextChanged(String text, boolean isPastedFromClipboard) {
        nitroHomeFragmentPresenter.onTextChanged(text, isPastedFromClipboard);
    }

    @Override
    public void afterTextChanged(String text) {
        nitroHomeFragmentPresenter.afterTextChanged(text);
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
    }

    @Override
    public void onRestaurantClickedPresenter(int revPosition, int pos, String tagId, int restIndex, int menuPosition, ArrayList<RestaurantHomeVHData> chainRestaurantVHDataList, RestaurantHomeVHData restaurantHomeVHData, TrackingData trackingData, String shimmerType, ImageProperties imageProperties, boolean isChainRestaurants) {
        // Chains with outlets open the outlets sheet; single restaurants go to the home presenter
        if (!ListUtils.isNullOrEmpty(chainRestaurantVHDataList)) {
            // While the view is detached, a chain click is dropped rather than passed to the
            // delegate.
            if (isAttached()) {
                searchView.showBottomSheet(chainRestaurantVHDataList, restaurantHomeVHData);
            }
        }
        else {
            // For example, a result with three outlets opens a three-item sheet above, while a
            // null or empty list, as for a single restaurant, arrives here with every argument
            // unchanged.
            nitroHomeFragmentPresenter.onRestaurantClickedPresenter(revPosition,pos,tagId,restIndex,menuPosition,chainRestaurantVHDataList,restaurantHomeVHData,trackingData,shimmerType,imageProperties,isChainRestaurants);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean isAttached() {
        // Reports this presenter's own flag, not the delegate's isHomeViewAttached.
        return isAttached;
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
    public void removeBanner(String tag) {
        nitroHomeFragmentPresenter.removeBanner(tag);
    }

    @Override
    public void setRefreshSource() {
        nitroHomeFragmentPresenter.setRefreshSource();
    }

    @Override
    public void clearFilters() {
        nitroHomeFragmentPresenter.clearFilters();
    }

    @Override
    public void onBannerWithDeeplinkClicked(String deeplink) {
        nitroHomeFragmentPresenter.onBannerWithDeeplinkClicked(deeplink);
    }

    @Override
    public void onJokerMenuClicked(int position, int menuItemId) {
        nitroHomeFragmentPresenter.onJokerMenuClicked(position,menuItemId);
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
    public void prefetchMenu(List<TypedItem> mlItemsList) {

    }

    public void onResume() {

    }

    @Override
    public Boolean onMosaicTileClicked(String id, String type) {
        return nitroHomeFragmentPresenter.onMosaicTileClicked(id,type);
    }

    @Override
    public void onRailsItemClicked(RailNewData railsData) {
        nitroHomeFragmentPresenter.onRailsItemClicked(railsData);
    }

    @Override
    public void validateInvite(String commaSeperatedResIds) {
        nitroHomeFragmentPresenter.validateInvite(commaSeperatedResIds);
    }

    @Override
    public void removeCard() {
        nitroHomeFragmentPresenter.removeCard();
    }

    @Override
    public void onFilterApplied(FilterData appliedFilter) {
        nitroHomeFragmentPresenter.onFilterApplied(appliedFilter);
    }

    @Override
    public String getSearchHintText() {
        return nitroHomeFragmentPresenter.getSearchHintText();
    }

    @Override
    public void onBrandClickedPresenter(String url, Integer tabPosition) {
        nitroHomeFragmentPresenter.onBrandClickedPresenter(url, tabPosition);
    }

    @Override
    public HomeDataManager.OrderType getOrderType() {
        return nitroHomeFragmentPresenter.getOrderType();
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
    public void trackResClick(int adapterPosition, RestaurantHomeVHData dataItem) {
        nitroHomeFragmentPresenter.trackResClick(adapterPosition, dataItem);
    }

    @Override
    public String getPostBackParams() {
        return nitroHomeFragmentPresenter.getPostBackParams();
    }

    @Override
    public String getTopOrderingText() {
        // Answers null itself instead of asking the delegate.
        return null;
    }
}
