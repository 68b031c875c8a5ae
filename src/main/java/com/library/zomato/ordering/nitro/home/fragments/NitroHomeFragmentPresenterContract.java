/*
 * Declares the operations a home-screen presenter offers to its view. These cover setup and
 * teardown driven by a Bundle and the view's lifecycle, location and invite handling, search text
 * and filter input, and paging through loadMore. There are also click handlers for brands, rails,
 * restaurants, banners and mosaic tiles, and getters for order type, hint text and default
 * cuisines. Only the signatures are fixed here, so call order and threading are left to each
 * implementer.
 */
package com.library.zomato.ordering.nitro.home.fragments;

import android.os.Bundle;

import com.library.zomato.ordering.nitro.home.HomeDataManager;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData;
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.List;

public interface NitroHomeFragmentPresenterContract {

    void initHomePresenter(Bundle bundle);

    void setNewValuesFromBundle(Bundle bundle);

    void onHomeViewDestroyed();

    boolean isHomeViewAttached();

    void validateInvite(String invite);

    void onAutoDetectLocationClicked();

    void onManualLocationSelectionClicked();

    void loadMore(int position);

    void startSearchLoader();

    void fireInitialSearchSuggestionCall();

    void showRestaurantSuggestions();

    void onTextChanged(String s, boolean alwaysClear);

    void onFilterApplied(FilterData filterData);

    void afterTextChanged(String text);

    void removeSearchLoader();

    void clearFilters();

    void onBrandClickedPresenter(String resId, Integer position);

    void onRailsItemClicked(RailNewData clickedItem);

    /**
     * Carries both the tapped row's RestaurantHomeVHData and the whole list it came from, along
     * with position, ids, tracking and image data, so an implementer has the list context in a
     * single call.
     */
    void onRestaurantClickedPresenter(int position, int resId, String resName,
                                      int minCost, int pureVeg, ArrayList<RestaurantHomeVHData> listData,
                                      RestaurantHomeVHData restaurantHomeVHData,
                                      TrackingData trackingData, String queryParam, ImageProperties imageProperties,
                                      boolean fromFavourite);

    void trackResClick(int itemPosition, RestaurantHomeVHData restaurantHomeVHData);

    void prefetchMenu(List<TypedItem> updatedDataSet);

    String getPostBackParams();

    void onJokerMenuClicked(int navigationType, int jokerType);

    void onBannerWithDeeplinkClicked(String key);

    /**
     * Returns a boxed Boolean, so an implementer may return null, and a caller that unboxes the
     * result to boolean would then throw NullPointerException.
     */
    Boolean onMosaicTileClicked(String displayText, String key);

    void setRefreshSource();

    void onFilterTapped();

    void onSortTapped();

    void scrollToTop();

    void removeBanner(String bannerGroupId);

    void removeCard();

    HomeDataManager.OrderType getOrderType();

    String getTopOrderingText();

    String getSearchHintText();

    ArrayList<PopularCuisineData> getDefaultCuisineList();

    String getDefaultCuisineImage();

    void onAddressChangeClicked();
}
