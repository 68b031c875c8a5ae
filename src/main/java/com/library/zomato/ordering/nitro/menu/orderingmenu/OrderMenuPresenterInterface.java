/*
 * Presenter contract for the ordering menu screen. The view forwards user actions to it: search,
 * veg and egg filters, cart quantity changes, customization, favourites, sharing, address and
 * navigation. The view also asks it for state such as filter flags, header data, and whether the
 * button or FAB should show. The interface declares only the calls; the behaviour lives in
 * implementations.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu;

import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.orderingmenu.adapter.RestaurantPagePhotosPagerAdapter;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageHeaderVHData;
import com.zomato.ui.android.contract.Presenter;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.util.ArrayList;

public interface OrderMenuPresenterInterface extends Presenter{

    boolean onBackPress();

    boolean isCollapsibleMenuAvailable();

    boolean showFab();

    // Search UI update
    void onSearchClicked();

    void onSearchTextChanged(String filterString);

    void searchBackClicked();

    void onPhotosClicked();

    void onGetPickupDirectionClicked();
    // Cart Logic
    void onCartClicked(); // cart clicked
    void setZomatoExclusiveTag();

    void customize(ZMenuItem menuItem);
    void onItemQuantityReduced(ZMenuItem menuItem);
    void onItemQuantityAdded(ZMenuItem menuItem);
    void onItemImageClicked(String imageUrl);

    // Menu UI Logic
    void onEggToggleClicked(boolean isVisible);
    void onVegToggleClicked(boolean selected);
    void onRefreshClicked();

    RestaurantPagePhotosPagerAdapter getPhotosPagerAdapter(Restaurant restaurant, ArrayList<Photo> photos);
    /**
     * Returns a flag only; unlike onCartClicked, it performs no action itself.
     */
    boolean shouldGoToCart();

    /**
     * Lets the implementation decide button visibility from the given cart quantity.
     */
    boolean canShowButton(int quantity);

    boolean isEggFilterApplied();;


    /**
     * Receives the tapped header's adapter position, its new visibility, and the category and
     * restaurant ids of that section.
     */
    void onExpandableHeaderClicked(int position, boolean visible,String catId,int restId);

    void openAddressSelection();

    void onTopBannerClicked();

    boolean isVegFilterApplied();

    void markUnFavourite();

    void markFavorite();


    void onShareClicked();

    void setClosedForOrderText();;

    MenuPageHeaderVHData getHeaderData();

    boolean isPreAddress();

    void saveCart();

    void onMenuItemImpression(String itemId);

    // Bypass Customisation
    void saveWithNoCustomization(ZMenuItem menuItemData);

    String getCustomAddOn(ZMenuItem menuItem);

    void onMenuEmptyStateButtonClicked();
    /**
     * Returns filter state as a bare int array whose layout is defined by the implementation.
     */
    int[] getFilterData();

    void openBrowseValidDeliveryRestaurants();

    void removeTreatMembershipItem(ZMenuItem membershipItem, boolean b);

    }
