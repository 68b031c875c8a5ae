/*
 * Declares what a home presenter may ask of its view: replace, append to or clear the list, and
 * open menus, filters, deeplinks and location selection. It also toggles overlays, loaders and the
 * no-location or no-restaurant states, and reports search mode. It extends SearchBottomsheetHelper
 * and LoaderView, so an implementer must supply their methods as well.
 */
package com.library.zomato.ordering.nitro.home.fragments;

import android.os.Bundle;

import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.favourite.FavouriteVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.home.searchV2.view.SearchBottomsheetHelper;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.zomato.ui.android.contract.LoaderView;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.List;

public interface NitroHomeViewInterface extends SearchBottomsheetHelper, LoaderView{

    /**
     * Takes a raw List, and clearPreviousData chooses between replacing the shown items and
     * keeping them. appendToList below accepts only typed items.
     */
    void setList(List allItemsList, boolean clearPreviousData);

    void clearLists();

    void appendToList(ArrayList<TypedItem> addNew);

    void scrollToTop();

    void onJokerMenuClicked(int jokerType);

    void onRailsItemClicked(RailNewData clickedItem);

    void openRestaurantMenu(Bundle dataBundle, int position, int poolPosition, ImageProperties imageProperties);

    void fireDeeplink(String deeplink, String deeplinkMessage);

    void openFilterDialogFragment(FilterData filterData);

    void setFavouriteFilters(List<FavouriteVHData> favouriteData);

    /**
     * Takes four independent flags, so a caller states animation, visibility, text and whether the
     * current lat-long is in use on every call.
     */
    void setSearchOverlay(boolean setAnimation, boolean isVisible, boolean setText, boolean isCurrentLatLong);

    void showFooterLoader(boolean hideShowAnim);

    void showFooterLoaderWithFullNotify(boolean hideShowAnim);

    void addTryAgainView();

    void setLocationOnHeader(String data);

    void deleteRestaurantFromList(int adapterPosition);

    void showNoRestaurantsView(boolean setAnim, String noDeliveryMsg);

    void showNoLocationScreen(boolean updateData);

    void sendPiggyValidatedBroadcast();

    void setSearchView(String val);

    void clearSearchText();

    void openLocationSelection();

    void hideResults();

    void hideSearch();

    boolean isInSearchMode();

    void showSearchLoader(boolean show);
}
